/*
 * Handles the keyboard's Done action in the login fields: it hides the soft keyboard for the
 * field's window, asks the login fragment to log in, and reports the event as consumed.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** 
 * 监听并处理输入框的键盘事件
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LogonDialog.LoginFragment fragment;

    LoginEditorActionListener(final LogonDialog.LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 对键盘的"完成"按键进行处理
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // 处理登录
            fragment.doLogin();
            return true;
        }
        // Returning false leaves every other action to the framework's default handling.
        return false;
    }
}
