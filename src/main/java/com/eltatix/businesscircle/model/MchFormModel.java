/*
 * Read-only form entry with a title, total, count, creation time and a numeric state with its
 * display text; the state is the one field that can be changed.
 */
package com.eltatix.businesscircle.model;

public class MchFormModel {
    private int id;
    private String title;
    private double total;
    private int count;
    private int state;
    private String stateStr;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes only the number; stateStr keeps its old text, so the two can stop matching.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getCreateTime() {
        return createTime;
    }
}
