/*
 * Read-only envelope listing with title, detail, image reference, address and start time, plus an
 * amount and a count stored independently, so neither is derived from the other.
 */
package com.eltatix.businesscircle.model;

public class RedEnvelopesModel {
    private int id;
    private String title;
    private String detail;
    private String img;
    private double amount;
    private int count;
    private String address;
    private String startTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImg() {
        return img;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }
}
