/*
 * Holds one member's nickname, head photo, user id and two money totals. The two string getters
 * return "" for null, so a row can show them without checks, and the totals start at 0.0.
 */
package com.eltatix.businesscircle.model;

public class MyMemberModel {


    private String nickName;
    private String headPhoto;
    private double totalRechage;
    private double totalGive;
    private int userID;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto==null?"":headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * The totals are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Format them before display.
     */
    public double getTotalRechage() {
        return totalRechage;
    }

    public void setTotalRechage(double totalRechage) {
        this.totalRechage = totalRechage;
    }

    public double getTotalGive() {
        return totalGive;
    }

    public void setTotalGive(double totalGive) {
        this.totalGive = totalGive;
    }
}
