/*
 * Describes a member's bank card signing status: name, phone, identity check, real-name time,
 * contract signing, sub-account number and user state. String getters return an empty string for
 * null, while the two booleans default to false and userState to 0 when unset.
 */
package com.eltatix.businesscircle.model;

public class BankCardMemberSignModel {

    private String name;
    private String phone;
    /**
     * As with isSignContract, the field carries the is prefix but the setter drops it, so
     * isIdentityChecked pairs with setIdentityChecked.
     */
    private boolean isIdentityChecked;
    private String realNameTime;
    private boolean isSignContract;//是否签约
    private String subAcctNo;
    private int userState;//用户状态

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIdentityChecked() {
        return isIdentityChecked;
    }

    public void setIdentityChecked(boolean identityChecked) {
        isIdentityChecked = identityChecked;
    }

    public String getRealNameTime() {
        return realNameTime == null ? "" : realNameTime;
    }

    public void setRealNameTime(String realNameTime) {
        this.realNameTime = realNameTime;
    }

    public boolean isSignContract() {
        return isSignContract;
    }

    public void setSignContract(boolean signContract) {
        isSignContract = signContract;
    }

    public String getSubAcctNo() {
        return subAcctNo == null ? "" : subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
