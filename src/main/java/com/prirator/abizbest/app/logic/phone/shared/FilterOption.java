package com.prirator.abizbest.app.logic.phone.shared;

/**
 * A plain holder for one option. It has a code that filters put into the Bundle, a text shown to
 * the user, and a checked flag that is read when rows are built.
 */
public class FilterOption implements SelectableItem {
    private String code;
    private String text;
    private boolean checked;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
