/*
 * Mutable shipment entry with a courier name, courier code and tracking number, all settable.
 * Being Serializable, a filled instance can pass whole through Java serialization; nothing here
 * checks that the three fields agree.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class NewParcel implements Serializable {
    private String expressName;
    private String expressCode;
    private String expressNo;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
