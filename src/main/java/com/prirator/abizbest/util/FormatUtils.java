package com.prirator.abizbest.util;

import android.content.Context;

import com.prirator.abizbest.common.TextFormat;

/**
 * Joins label, quantity and unit parts into one line of text.
 */
public class FormatUtils {

    /**
     * Numbers are written as formatNumber does; a null part is left out.
     */
    public static String concat(Context context, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Number is tested first, so integers too go through doubleValue and formatNumber; a
            // String such as "5" is appended as it is.
            if (part instanceof Number) {
                sb.append(formatNumber(((Number) part).doubleValue()));
            } else if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static String formatNumber(double value) {
        return TextFormat.formatPlain(value);
    }
}
