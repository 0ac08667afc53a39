/*
 * Read-only record of an amount, with start and end kept as unparsed strings.
 */
package com.eltatix.businesscircle.model;

public class SwitchRecord {
    private double amount;
    private String start;
    private String end;

    public double getAmount() {
        return amount;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
