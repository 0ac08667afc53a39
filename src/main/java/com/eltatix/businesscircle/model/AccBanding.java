/*
 * Holds one bound account's type code, number, name and two flags; with no setters or constructor,
 * only reflection such as JSON parsing fills it.
 */
package com.eltatix.businesscircle.model;

public class AccBanding {
    private int accType;
    private boolean binding;
    private String accNo;
    private String accName;
    private boolean publicSettle;

    public int getAccType() {
        return accType;
    }

    public boolean isBinding() {
        return binding;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccName() {
        return accName;
    }

    public boolean isPublicSettle() {
        return publicSettle;
    }
}
