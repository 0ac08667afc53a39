/*
 * Holds the two String values returned for a bind-card request, a trace number and a transaction
 * date. Each getter returns "" when its value is null.
 */
package com.eltatix.businesscircle.model;

public class RequestBindCardModel {

    /**
     * tranceNum : 111
     * transDate : 8
     */

    private String tranceNum;
    /**
     * The date is kept as text and never parsed, so its format is whatever was set.
     */
    private String transDate;

    public String getTranceNum() {
        return tranceNum == null ? "" : tranceNum;
    }

    public void setTranceNum(String tranceNum) {
        this.tranceNum = tranceNum;
    }

    public String getTransDate() {
        return transDate == null ? "" : transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
