/*
 * Watches the password field. Any edit clears the fragment's passwordSaved flag, and after each
 * edit the confirm button is enabled only when both the username and the password are non-empty.
 * It uses the same check as the username watcher but leaves the clear button alone.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirator.support.v1.util.StringUtils;

/** @see LoginInputWatcher */
class LoginPasswordWatcher implements TextWatcher {

    final LogonDialog.LoginFragment fragment;

    LoginPasswordWatcher(final LogonDialog.LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
        // Runs on every change, deletions included, so any edit at all resets the flag.
        fragment.passwordSaved = false;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (StringUtils.isNullOrEmpty(fragment.usernameField.getText().toString())
                || StringUtils.isNullOrEmpty(fragment.passwordField.getText().toString())) {
            fragment.confirmButton.setEnabled(false);
        } else {
            fragment.confirmButton.setEnabled(true);
        }
    }
}
