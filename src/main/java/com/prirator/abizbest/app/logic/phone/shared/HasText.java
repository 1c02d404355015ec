package com.prirator.abizbest.app.logic.phone.shared;

/**
 * An object with a text value.
 */
public interface HasText {
    /**
     * Gets the text associated with this object.
     */
    String getText();

    /**
     * Sets the object's text.
     */
    void setText(String text);
}
