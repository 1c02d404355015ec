/*
 * Keeps the search field's suggestions and side buttons in step with its text. Every change
 * refilters the tip adapter, and the delete and QR-code buttons swap visibility as the field
 * becomes empty or non-empty.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final BaseSearchFragment fragment;

    SearchTextWatcher(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // TipAdapter.filter runs synchronously inside this callback, so the popup is shown or
        // closed before the method returns.
        fragment.adapter.filter(charSequence);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // 根据输入框中的关键字是否为空，改变各个组件的可见性
        if (text == null || text.equals("")) {
            fragment.deleteButton.setVisibility(View.GONE);
            if (fragment.isQrcodeVisible()) {
                // 没有删除键时, 可见二维码图标
                fragment.qrcodeButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Acts only on the empty-to-text transition; later keystrokes find the delete button
            // already visible and skip the work.
            if (View.GONE == fragment.deleteButton.getVisibility()) {
                fragment.deleteButton.setVisibility(View.VISIBLE);
                if (fragment.isQrcodeVisible()) {
                    // 有删除键时, 隐藏二维码图标
                    fragment.qrcodeButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
