package com.eltatix.businesscircle.util.alipay;

/**
 * Reads the auth_code value out of an authorisation result string.
 */
public class ObtainAuthCodeUtil {

    /** The auth_code value without quotes, or "" when the string has none. */
    public static String getCode(String result) {
        if (result == null) {
            return "";
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                return pair.substring("auth_code=".length()).replace("\"", "");
            }
        }
        return "";
    }
}
