package com.eltatix.businesscircle.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts: two decimals by default ("0.00"), rounding half up, with a dot as separator
 * whatever the device language.
 */
public class DecimalFormatUtil {

    public static String format(double value) {
        return format("0.00", value);
    }

    public static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
