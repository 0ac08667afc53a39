/*
 * Mutable list item for choosing shops: id, name and a check flag. Every field has a setter, so an
 * item can be built or changed by hand.
 */
package com.eltatix.businesscircle.model;

public class ShopStateManagementModel {
    private String mchId;
    private String name;
    private boolean check;

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
