/*
 * Two string constants, "1" and "2", shared across the app.
 */
package com.prirator.abizbest;

public class Codes {
    /** 代码1 */
    public static final String VALUE_ONE = "1";
    /** 代码2 */
    public static final String VALUE_TWO = "2";
}
