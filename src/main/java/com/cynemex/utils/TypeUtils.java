package com.cynemex.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Null-safe values and number texts.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /** The string, or "" for null. */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /** The number, or 0 for null. */
    public static int getValue(Integer value) {
        return value == null ? 0 : value;
    }

    /** A number or a numeric text as double; 0 for null or a text that is no number. */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount with two decimals, e.g. "12.50"; null gives "0.00". */
    public static String formatMoney(Number value) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value == null ? 0 : value.doubleValue());
    }
}
