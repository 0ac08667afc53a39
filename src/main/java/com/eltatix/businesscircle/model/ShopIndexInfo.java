/*
 * Plain data holder for a shop's summary figures: status values, counts, money totals kept as
 * double, and two nested objects of the same shape that hold order counters. Every field is
 * private, and each plain getter and setter stores or returns the value exactly as given. Nothing
 * here checks that totals agree with one another or that counts are non-negative. DeliverOrder and
 * ArriveOrder are static nested classes, so each can be built on its own and attached through its
 * setter; until then their getters on this class return null.
 */
package com.eltatix.businesscircle.model;

public class ShopIndexInfo {

    /**
     * The field keeps the is prefix, but its accessors are isLogisticsTemp and setLogisticsTemp,
     * so bean-style tools see a property named logisticsTemp; keep the field and both accessors in
     * step if one is renamed.
     */
    private boolean isLogisticsTemp;
    /**
     * Held as raw text; no parsing or format check is done here.
     */
    private String closeTime;
    private int spanDays;
    private int onLineStatus;
    private boolean isDeposit;
    private String name;
    private String logo;
    private int normalCount;
    private int specialCount;
    private int totalCount;
    private int beDeliveredCount;
    private int beUsed;
    private int todayOrderCount;
    /**
     * Money amounts use double, so sums or differences of them can carry binary rounding error;
     * round before comparing or displaying them.
     */
    private double actualAmountReceivedToday;
    private double todayRefundAmount;
    private double todayRevenue;
    private double yesterdayRevenue;
    private double accumulatedRevenue;
    /**
     * Both nested objects stay null until their setters are called, so callers must check them
     * before reading their counts.
     */
    private DeliverOrder deliverOrder;
    private ArriveOrder arriveOrder;

    public double getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(double todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public double getYesterdayRevenue() {
        return yesterdayRevenue;
    }

    public void setYesterdayRevenue(double yesterdayRevenue) {
        this.yesterdayRevenue = yesterdayRevenue;
    }

    public double getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(double accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public double getActualAmountReceivedToday() {
        return actualAmountReceivedToday;
    }

    public void setActualAmountReceivedToday(double actualAmountReceivedToday) {
        this.actualAmountReceivedToday = actualAmountReceivedToday;
    }

    public double getTodayRefundAmount() {
        return todayRefundAmount;
    }

    public void setTodayRefundAmount(double todayRefundAmount) {
        this.todayRefundAmount = todayRefundAmount;
    }

    public boolean isLogisticsTemp() {
        return isLogisticsTemp;
    }

    public void setLogisticsTemp(boolean logisticsTemp) {
        // A plain assignment reaches the field because the parameter name lacks the is prefix and
        // so does not shadow it.
        isLogisticsTemp = logisticsTemp;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public int getSpanDays() {
        return spanDays;
    }

    public void setSpanDays(int spanDays) {
        this.spanDays = spanDays;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public boolean isDeposit() {
        return isDeposit;
    }

    /**
     * As with setLogisticsTemp, the bean-style property is deposit while the field is isDeposit.
     */
    public void setDeposit(boolean deposit) {
        isDeposit = deposit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getBeDeliveredCount() {
        return beDeliveredCount;
    }

    public void setBeDeliveredCount(int beDeliveredCount) {
        this.beDeliveredCount = beDeliveredCount;
    }

    public int getBeUsed() {
        return beUsed;
    }

    public void setBeUsed(int beUsed) {
        this.beUsed = beUsed;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getSpecialCount() {
        return specialCount;
    }

    public void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    public DeliverOrder getDeliverOrder() {
        return deliverOrder;
    }

    public void setDeliverOrder(DeliverOrder deliverOrder) {
        this.deliverOrder = deliverOrder;
    }

    public ArriveOrder getArriveOrder() {
        return arriveOrder;
    }

    public void setArriveOrder(ArriveOrder arriveOrder) {
        this.arriveOrder = arriveOrder;
    }

    /**
     * Holds the same two int counters as DeliverOrder but is a separate type, so values can only
     * move between the two by copying each field.
     */
    public static class ArriveOrder {
        private int beDeliveredCount;
        private int afterSaleCount;

        public int getBeDeliveredCount() {
            return beDeliveredCount;
        }

        public void setBeDeliveredCount(int beDeliveredCount) {
            this.beDeliveredCount = beDeliveredCount;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public void setAfterSaleCount(int afterSaleCount) {
            this.afterSaleCount = afterSaleCount;
        }
    }

    /**
     * Its beDeliveredCount is independent of the outer class's field with the same name; each is
     * set through its own setter.
     */
    public static class DeliverOrder {
        private int beDeliveredCount;
        private int afterSaleCount;

        public int getBeDeliveredCount() {
            return beDeliveredCount;
        }

        public void setBeDeliveredCount(int beDeliveredCount) {
            this.beDeliveredCount = beDeliveredCount;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public void setAfterSaleCount(int afterSaleCount) {
            this.afterSaleCount = afterSaleCount;
        }
    }


}
