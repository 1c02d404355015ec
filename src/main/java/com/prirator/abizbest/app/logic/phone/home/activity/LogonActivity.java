/*
 * Embeds the logon dialog as a fragment, then ends with a result that tells the caller whether
 * logon finished.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.dialog.Dismissable;
import com.prirator.abizbest.app.logic.phone.home.dialog.LogonDialog;
import com.prirator.abizbest.app.moblie.R;

/**
 * 仅登录的界面, 由startLogonActivity打开, 登录完成返回RESULT_OK
 */
public class LogonActivity extends LogicActivity implements Dismissable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is added only on a fresh start, so recreation does not stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new LogonDialog()).commit();
        }
    }

    @Override
    public void onFinished() {
        // Completion is reported with RESULT_OK before finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dismiss() {
        // No result is set here, so the caller gets the default result, RESULT_CANCELED, unless
        // one was set earlier.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 未登录就返回: 调用者随之关闭
        setResult(RESULT_LOGOUT);
        finish();
    }
}
