/*
 * Turns doubles into display strings, either by splitting BigDecimal text by hand or through fixed
 * DecimalFormat patterns. It also checks and cuts numeric text to a limit of integer and decimal
 * digits: 10 and 3 by default, 10 and 2 for money. The one string helper joins three optional
 * fields into a single string.
 */
package com.prirator.abizbest.common;

import com.prirator.support.v1.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.MessageFormat;

public class TextFormat {

    /**
     * Thousands grouping with up to three decimals, rounded half-even: 1234567.8912 gives
     * "1,234,567.891".
     */
    private static final DecimalFormat GROUPED_FORMAT = new DecimalFormat(",###.###");
    /**
     * Always two decimals, but no integer digit is forced: 0.5 gives ".50".
     */
    private static final DecimalFormat GROUPED_FORMAT_2_DECIMAL = new DecimalFormat(",###.00");
    /**
     * No grouping, at most three decimals, and trailing zeros dropped: 2.0 gives "2".
     */
    private static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("#.###");
    /**
     * Thousands grouping, at least one integer digit and exactly two decimals: 1234.5 gives
     * "1,234.50".
     */
    private static final DecimalFormat MONEY_FORMAT = new DecimalFormat(",##0.00");
    private static final String CONCAT_PATTERN = "{0}{1}{2}";

    /**
     * The sign is dropped through abs(), and the fraction is kept only if it is nonzero as a
     * number: -12.5 gives "12.5", and 3.0 gives "3".
     */
    public static String toPlainNumber(double d) {

        BigDecimal value = BigDecimal.valueOf(d);
        String[] parts = value.abs().toPlainString().split("\\.");

        StringBuilder result = new StringBuilder(parts[0]);
        if (parts.length > 1) {
            long decimalPart = Long.parseLong(parts[1]);
            if (decimalPart > 0) {
                result.append(".").append(parts[1]);
            }
        }

        return result.toString();
    }

    public static String toGroupedString(double d) {

        BigDecimal value = BigDecimal.valueOf(d);
        String string = value.abs().toPlainString();
        int length = 14;
        // longer numbers are cut down to their first 13 characters
        string = string.substring(0, string.length() > length ? length - 1 : string.length());
        String[] parts = string.split("\\.");

        StringBuilder result = new StringBuilder(parts[0]);
        int index = parts[0].length();
        // Commas go in from the right so earlier positions stay valid: "1234567" takes a comma at
        // 4 and then at 1, giving "1,234,567".
        while ((index -= 3) > 0) {
            result.insert(index, ",");
        }
        if (parts.length > 1) {
            long decimalPart = Long.parseLong(parts[1]);
            if (decimalPart > 0) {
                result.append(".").append(parts[1]);
            }
        }
        return result.toString();
    }

    public static String formatMoney(double value) {
        return MONEY_FORMAT.format(value);
    }

    public static String formatGrouped(double value) {
        return GROUPED_FORMAT.format(value);
    }

    public static String formatGroupedTwoDecimals(double value) {
        return GROUPED_FORMAT_2_DECIMAL.format(value);
    }

    public static String formatPlain(double value) {
        return PLAIN_FORMAT.format(value);
    }

    /**
     * Because split drops trailing empty parts, "12." counts as having no fraction; text with more
     * than one dot, or only dots, fails the check.
     */
    public static boolean fitsLength(String source, int integer, int decimal) {
        String[] parts = source.split("\\.");
        return ((parts.length == 1 && parts[0].length() <= integer)
                || (parts.length == 2 && parts[0].length() <= integer && parts[1].length() <= decimal));
    }

    /**
     * Cuts digits without rounding and adds ".0" when there is no fraction: "12345.6789" with
     * limits 3 and 2 gives "123.67", and "7" gives "7.0".
     */
    public static String truncateDecimal(String source, int integer, int decimal) {
        String result;
        String[] parts = source.split("\\.");
        // Only happens for text made of dots alone, such as ".".
        if (parts.length == 0) {
            return "";
        }

        parts[0] = parts[0].substring(0, parts[0].length() <= integer ? parts[0].length() : integer);
        result = new StringBuilder(parts[0]).toString();

        // With more than one dot, only the first two parts are used: "1.2.3" gives "1.2".
        if (parts.length > 1) {
            parts[1] = parts[1].substring(0, parts[1].length() <= decimal ? parts[1].length() : decimal);
            result = new StringBuilder(result).append(".").append(parts[1]).toString();
        } else {
            result = new StringBuilder(result).append(".0").toString();
        }

        return result;
    }

    public static boolean isWithinDefaultLimit(String source) {
        return fitsLength(source, 10, 3);
    }

    public static boolean isWithinMoneyLimit(String source) {
        return fitsLength(source, 10, 2);
    }

    public static String truncateToDefault(String source) {
        return truncateDecimal(source, 10, 3);
    }

    public static String truncateToMoneyLimit(String source) {
        return truncateDecimal(source, 10, 2);
    }

    /**
     * Null or empty fields become "", and the number is written once when patNo equals patIdNo:
     * ("7", "7", "x") gives "7x", while ("7", "8", "x") gives "78x".
     */
    public static String joinParts(String patNo, String patIdNo, String name) {
        if (!StringUtils.isNullOrEmpty(patNo) && !StringUtils.isNullOrEmpty(patIdNo) && patNo.equals(patIdNo)) {
            return MessageFormat.format(CONCAT_PATTERN, "", patIdNo, StringUtils.isNullOrEmpty(name) ? "" : name);
        } else {
            return MessageFormat.format(CONCAT_PATTERN, StringUtils.isNullOrEmpty(patNo) ? "" : patNo,
                    StringUtils.isNullOrEmpty(patIdNo) ? "" : patIdNo,
                    StringUtils.isNullOrEmpty(name) ? "" : name);
        }
    }
}
