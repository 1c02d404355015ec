/*
 * Re-evaluates the login form after every text change. The confirm button is enabled only while
 * both the username and the password field hold text, and the clear button is shown only while the
 * username field holds text. It reads both fields from the fragment instead of the Editable passed
 * in, so the result is the same whichever field fired.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prirator.support.v1.util.StringUtils;

/** @see LoginPasswordWatcher */
class LoginInputWatcher implements TextWatcher {

    final LogonDialog.LoginFragment fragment;

    LoginInputWatcher(final LogonDialog.LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // For example, username "a" with an empty password disables the button, and once both are
        // non-empty it is enabled.
        if (StringUtils.isNullOrEmpty(fragment.usernameField.getText().toString())
                || StringUtils.isNullOrEmpty(fragment.passwordField.getText().toString())) {
            fragment.confirmButton.setEnabled(false);
        } else {
            fragment.confirmButton.setEnabled(true);
        }
        // 根据用户名更新清除按钮状态
        if (StringUtils.isNullOrEmpty(fragment.usernameField.getText().toString())) {
            fragment.clearButton.setVisibility(View.GONE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
