/*
 * Serializable holder for merchant dashboard values: order and queue counts, pack and total
 * amounts, fee rates, a fee-payment mode, several on/off flags and task money figures. Every
 * member is a plain getter and setter with no validation or derived values. Fields left unset keep
 * Java defaults: 0, 0.0, false, and null for the two strings. Because it is Serializable, the
 * whole object can go through Java serialization, and field names are part of that form, so
 * renaming or retyping a field changes what older data deserializes into.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class WxIndex implements Serializable {


    private int orderCount;
    private int inQueueCount;
    private int outQueueCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getInQueueCount() {
        return inQueueCount;
    }

    public void setInQueueCount(int inQueueCount) {
        this.inQueueCount = inQueueCount;
    }

    public int getOutQueueCount() {
        return outQueueCount;
    }

    public void setOutQueueCount(int outQueueCount) {
        this.outQueueCount = outQueueCount;
    }

    /**
     * Amounts are doubles, so sums can carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display or comparison.
     */
    private double packAmount;

    public double getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(double packAmount) {
        this.packAmount = packAmount;
    }

    private int openIdCount;

    public int getOpenIdCount() {
        return openIdCount;
    }

    public void setOpenIdCount(int openIdCount) {
        this.openIdCount = openIdCount;
    }

    private double totalAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    private int mchCollectionType;

    public int getMchCollectionType() {
        return mchCollectionType;
    }

    public void setMchCollectionType(int mchCollectionType) {
        this.mchCollectionType = mchCollectionType;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private int closeDayLimit;

    public int getCloseDayLimit() {
        return closeDayLimit;
    }

    public void setCloseDayLimit(int closeDayLimit) {
        this.closeDayLimit = closeDayLimit;
    }

    //扫码手续费
    private double thresholdInAmount;

    public double getThresholdInAmount() {
        return thresholdInAmount;
    }

    public void setThresholdInAmount(double thresholdInAmount) {
        this.thresholdInAmount = thresholdInAmount;
    }

    private double offlineRate;

    public double getOfflineRate() {
        return offlineRate;
    }

    public void setOfflineRate(double offlineRate) {
        this.offlineRate = offlineRate;
    }

    private double onlineRate;

    public double getOnlineRate() {
        return onlineRate;
    }

    public void setOnlineRate(double onlineRate) {
        this.onlineRate = onlineRate;
    }

    private boolean onOff;

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    private boolean hasOpened;

    public boolean isHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(boolean hasOpened) {
        this.hasOpened = hasOpened;
    }

    /**
     * The getter is isClose() and the setter is setClose(). Bean-style tools therefore see a
     * property named "close", not "isClose".
     */
    private boolean isClose;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    //渠道费率

    private double rate;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        // Plain double with no range check. Nothing here relates it to offlineRate or onlineRate.
        this.rate = rate;
    }

    //消费者（顾客）支付手续费的模式  1 商家入账需手续费   2  顾客支付有手续费   3  商家入账与顾客支付都有手续费
    private int model;


    /**
     * Per the field comment the expected values are 1, 2 or 3, but the setter accepts any int. The
     * value is 0 when nothing has been set.
     */
    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Text form of the online rate, set independently. Nothing here keeps it in step with
     * onlineRate.
     */
    private String onlineRateStr;

    public String getOnlineRateStr() {
        return onlineRateStr;
    }

    public void setOnlineRateStr(String onlineRateStr) {
        this.onlineRateStr = onlineRateStr;
    }

    /**
     * Follows the same pattern as isClose. The accessors isWeChatOffiaccountOpenID and
     * setWeChatOffiaccountOpenID expose a bean property without the "is" prefix.
     */
    private boolean isWeChatOffiaccountOpenID;

    public boolean isWeChatOffiaccountOpenID() {
        return isWeChatOffiaccountOpenID;
    }

    public void setWeChatOffiaccountOpenID(boolean weChatOffiaccountOpenID) {
        isWeChatOffiaccountOpenID = weChatOffiaccountOpenID;
    }

    private boolean canSwitch;

    public boolean isCanSwitch() {
        return canSwitch;
    }

    public void setCanSwitch(boolean canSwitch) {
        this.canSwitch = canSwitch;
    }

    //可用的模式开关
    private boolean mode1Switch;//模式1开关
    private boolean mode2Switch;//模式2开关
    private boolean mode3Switch;//模式3开关

    /**
     * Each mode switch is independent of model. Nothing here stops model being set to a mode whose
     * switch is false.
     */
    public boolean isMode3Switch() {
        return mode3Switch;
    }

    public void setMode3Switch(boolean mode3Switch) {
        this.mode3Switch = mode3Switch;
    }

    public boolean isMode1Switch() {
        return mode1Switch;
    }

    public void setMode1Switch(boolean mode1Switch) {
        this.mode1Switch = mode1Switch;
    }

    public boolean isMode2Switch() {
        return mode2Switch;
    }

    public void setMode2Switch(boolean mode2Switch) {
        this.mode2Switch = mode2Switch;
    }

    //任务封顶
    private double taskMoney;

    public double getTaskMoney() {
        return taskMoney;
    }

    public void setTaskMoney(double taskMoney) {
        this.taskMoney = taskMoney;
    }

    //可用任务金额
    private double exchangeMoney;
    //不可用任务金额
    private double noExchangeMoney;

    /**
     * The exchange and non-exchange amounts are stored separately from taskMoney. No sum or cap
     * check is made between them here.
     */
    public double getExchangeMoney() {
        return exchangeMoney;
    }

    public void setExchangeMoney(double exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
    }

    public double getNoExchangeMoney() {
        return noExchangeMoney;
    }

    public void setNoExchangeMoney(double noExchangeMoney) {
        this.noExchangeMoney = noExchangeMoney;
    }


}
