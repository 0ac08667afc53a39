/*
 * Holds account figures as strings, exactly as they were set, with no parsing. Callers must
 * convert the amounts to numbers before doing arithmetic, and no getter here substitutes a default
 * for null.
 */
package com.eltatix.businesscircle.model;

public class MineInfoModel {

    //资产
    private String assets;
    //活动额度
    private String actAmount;
    //优惠率
    private String discount;
    //收益
    private String alRevenue;
    //紧急额度
    private String fuliAmount;
    //0关闭 1开启机会收款功能
    private Integer mchLigth;
    //账户余额  累计收益  减去取现并还款部分
    private String alAccount;

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getActAmount() {
        return actAmount;
    }

    public void setActAmount(String actAmount) {
        this.actAmount = actAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAlRevenue() {
        return alRevenue;
    }

    public void setAlRevenue(String alRevenue) {
        this.alRevenue = alRevenue;
    }

    public String getFuliAmount() {
        return fuliAmount;
    }

    public void setFuliAmount(String fuliAmount) {
        this.fuliAmount = fuliAmount;
    }

    /**
     * The field is a boxed Integer, so this returns null until the setter is called. Assigning the
     * result to an int without a null check throws NullPointerException.
     */
    public Integer getMchLigth() {
        return mchLigth;
    }

    public void setMchLigth(Integer mchLigth) {
        this.mchLigth = mchLigth;
    }

    public String getAlAccount() {
        return alAccount;
    }

    public void setAlAccount(String alAccount) {
        this.alAccount = alAccount;
    }
}
