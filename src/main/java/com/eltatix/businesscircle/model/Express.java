/*
 * Pairs an express name with its code; the class is Serializable, so an instance can travel
 * through Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class Express implements Serializable {
    private String expressName;
    private String expressCode;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }
}
