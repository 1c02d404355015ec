/*
 * An option with a code for the Bundle, a display text and a checked flag.
 */
package com.prirator.abizbest.app.logic.phone.shared;

public interface SelectableItem {
    String getCode();

    void setCode(String code);

    String getText();

    void setText(String text);

    boolean isChecked();

    void setChecked(boolean checked);
}
