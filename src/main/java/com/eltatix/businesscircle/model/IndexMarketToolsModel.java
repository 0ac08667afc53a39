/*
 * Holds three int values (icon, name and description), each with a getter and setter; name and
 * description are ints rather than text, and nothing here turns them into strings.
 */
package com.eltatix.businesscircle.model;

public class IndexMarketToolsModel {

    private int marketIcon;
    private int marketName;
    private int marketDescribe;

    public int getMarketIcon() {
        return marketIcon;
    }

    public void setMarketIcon(int marketIcon) {
        this.marketIcon = marketIcon;
    }

    public int getMarketName() {
        return marketName;
    }

    public void setMarketName(int marketName) {
        this.marketName = marketName;
    }

    public int getMarketDescribe() {
        return marketDescribe;
    }

    public void setMarketDescribe(int marketDescribe) {
        this.marketDescribe = marketDescribe;
    }

}
