/*
 * Holds one int key paired with one string value, read only through two getters.
 */
package com.eltatix.businesscircle.model;

public class CodeQr {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
