package com.eltatix.businesscircle.util;

/**
 * Number text without its useless decimals: "5.00" gives "5", "5.50" gives "5.5".
 */
public class TextUtils {

    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("[.]$", "");
        }
        return number;
    }
}
