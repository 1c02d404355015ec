package com.prirator.abizbest.app.logic.phone.home.dialog;

/** 标识对话框是可隐藏的 */
public interface Dismissable {

    /** 隐藏对话框 */
    public void dismiss();

    /** 登录完成 */
    public void onFinished();
}
