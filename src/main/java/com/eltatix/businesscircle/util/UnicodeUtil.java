/*
 * Scans the text once, replacing each backslash followed by u and exactly four hex digits with the
 * char of that code. Every other character is copied unchanged, including a backslash and u with
 * fewer than four hex digits after them.
 */
package com.eltatix.businesscircle.util;

/**
 * Turns the \\uXXXX escapes of websocket messages back into the characters they stand for.
 */
public class UnicodeUtil {

    public static String unicodeToString(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // The bound makes sure all four digits exist: for a backslash, u, then 0041 at i = 0
            // in a 6-char text, 5 < 6 holds, 0041 parses to 65 and 'A' is appended.
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u'
                    && text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }
}
