package com.prirator.support.v1.app;

/**
 * Common constant value, ONLY for some simple values, if there is any
 * Class-Related values, please define them within each class
 * Sub-category based values, please define them within each subcategory
 *
 */
public final class Constants {

    // simple string empty: ""
    public static final String STRING_EMPTY = "";

}
