/*
 * A mutable HasText holder; text stays null until setText is called, with no default.
 */
package com.prirator.abizbest.app.data;

import com.prirator.abizbest.app.logic.phone.shared.HasText;

/**
 * A tip built in code.
 */
public class DataTip implements HasText {
    private String text;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
