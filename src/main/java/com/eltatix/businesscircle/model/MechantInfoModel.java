/*
 * A mutable merchant profile: identity and contact strings, push and role flags, two double
 * balances, payment-channel and bank-card details, and separate withdraw and auth flags for each
 * channel. Most String getters turn a null field into "", so callers can use the result without a
 * null check. getAliCannel, getWeChatBandingMchName, getBankCard and getHolder return the stored
 * value as it is, null included. Setters store what they receive with no checks.
 */
package com.eltatix.businesscircle.model;

public class MechantInfoModel {
    /**
     * An int code with no range check; 0 until set.
     */
    private int supplierState;
    private String mchId;
    private String mchPhone;
    private String contactName;
    private String logo;
    private String mchName;
    private String mchIdentity;
    /**
     * Every boolean flag in this class defaults to false for a new instance, until its setter is
     * called.
     */
    private boolean enablePush;
    private boolean enableVoicePush;
    private boolean isMaster;
    private boolean isVIPMch;
    private String cashierName;
    /**
     * Both balances are doubles stored as set. A caller adding them gets binary rounding, for
     * example 1.1 + 2.2 gives 3.3000000000000003.
     */
    private double amAccount;
    private double alAccount;
    private boolean isWeChatAuth;
    private boolean isAliAuth;
    private String currentAccount;
    private String aliNickName;
    private String weChatBandingMchName;
    /**
     * The withdraw flags for each channel, including the bank-card one below, are independent of
     * each other and of the auth flags. Any combination can be true at once.
     */
    private boolean isWeChatWithdraw;
    private boolean isAliWithdraw;
    private boolean isFlowWithdraw;

    /**
     * Returns null when unset, unlike the null-to-empty getters further down.
     */
    public String getAliCannel() {
        return aliCannel;
    }

    public void setAliCannel(String aliCannel) {
        this.aliCannel = aliCannel;
    }

    private String aliCannel;

    public boolean isFlowWithdraw() {
        return isFlowWithdraw;
    }

    public void setFlowWithdraw(boolean flowWithdraw) {
        isFlowWithdraw = flowWithdraw;
    }

    public boolean isAliWithdraw() {
        return isAliWithdraw;
    }

    public boolean isWeChatWithdraw() {
        return isWeChatWithdraw;
    }

    public void setAliWithdraw(boolean aliWithdraw) {
        isAliWithdraw = aliWithdraw;
    }

    public void setWeChatWithdraw(boolean weChatWithdraw) {
        isWeChatWithdraw = weChatWithdraw;
    }

    public String getWeChatBandingMchName() {
        return weChatBandingMchName;
    }

    public void setWeChatBandingMchName(String weChatBandingMchName) {
        this.weChatBandingMchName = weChatBandingMchName;
    }

    public int getSupplierState() {
        return supplierState;
    }

    public void setSupplierState(int supplierState) {
        this.supplierState = supplierState;
    }

    public String getMchId() {
        // A null mchId comes back as "", so an unset id and an explicitly empty one look the same
        // to callers.
        return mchId == null ? "" : mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMchName() {
        return mchName == null ? "" : mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getMchPhone() {
        return mchPhone == null ? "" : mchPhone;
    }

    public void setMchPhone(String mchPhone) {
        this.mchPhone = mchPhone;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }


    public String getMchIdentity() {
        return mchIdentity == null ? "" : mchIdentity;
    }

    public void setMchIdentity(String mchIdentity) {
        this.mchIdentity = mchIdentity;
    }


    public boolean isEnablePush() {
        return enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public boolean isEnableVoicePush() {
        return enableVoicePush;
    }

    public void setEnableVoicePush(boolean enableVoicePush) {
        this.enableVoicePush = enableVoicePush;
    }


    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public boolean isVIPMch() {
        return isVIPMch;
    }

    public void setVIPMch(boolean VIPMch) {
        isVIPMch = VIPMch;
    }


    public String getCashierName() {
        return cashierName == null ? "" : cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }


    public double getAmAccount() {
        return amAccount;
    }

    public void setAmAccount(double amAccount) {
        this.amAccount = amAccount;
    }

    public double getAlAccount() {
        return alAccount;
    }

    public void setAlAccount(double alAccount) {
        this.alAccount = alAccount;
    }


    public boolean isAliAuth() {
        return isAliAuth;
    }

    public void setAliAuth(boolean aliAuth) {
        isAliAuth = aliAuth;
    }

    public boolean isWeChatAuth() {
        return isWeChatAuth;
    }

    public void setWeChatAuth(boolean weChatAuth) {
        isWeChatAuth = weChatAuth;
    }


    public String getAliNickName() {
        return aliNickName == null ? "" : aliNickName;
    }

    public void setAliNickName(String aliNickName) {
        this.aliNickName = aliNickName;
    }


    public String getCurrentAccount() {
        return currentAccount == null ? "" : currentAccount;
    }

    public void setCurrentAccount(String currentAccount) {
        this.currentAccount = currentAccount;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * Returns null when unset; it does not get the "" defaulting used by the getters above.
     */
    public String getBankCard() {
        return bankCard;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getHolder() {
        return holder;
    }

    /**
     * holder and bankCard are declared after their accessors, which has no effect; both stay null
     * until set.
     */
    private String holder;
    private String bankCard;

    public boolean isBankCardWithdraw() {
        return isBankCardWithdraw;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. The other boolean setters
     * avoid that by dropping the is prefix from the parameter name.
     */
    public void setBankCardWithdraw(boolean isBankCardWithdraw) {
        this.isBankCardWithdraw = isBankCardWithdraw;
    }

    public boolean isBankCardtAuth() {
        return isBankCardtAuth;
    }

    public void setBankCardtAuth(boolean isBankCardtAuth) {
        this.isBankCardtAuth = isBankCardtAuth;
    }

    private boolean isBankCardWithdraw;
    private boolean isBankCardtAuth;

    /**
     * Nothing checks the stored value against the codes listed beside it; a new instance holds 0,
     * which is neither listed code.
     */
    private int merProperty;//商户性质 1公私账户 2公家账户

    public int getMerProperty() {
        return merProperty;
    }

    public void setMerProperty(int merProperty) {
        this.merProperty = merProperty;
    }

    /**
     * Defaults to false for a new instance; only setPublicSettle changes it.
     */
    private boolean isPublicSettle; // 允许公账结算到私户   true=允许   False=不允许

    public boolean isPublicSettle() {
        return isPublicSettle;
    }

    public void setPublicSettle(boolean isPublicSettle) {
        this.isPublicSettle = isPublicSettle;
    }
}
