/*
 * One profit entry with id, title, date and its money as a String, which must be parsed before any
 * arithmetic.
 */
package com.eltatix.businesscircle.model;

public class FlowMasterProfitModel {
    private int id;
    private String title;
    private String money;
    private String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }
}
