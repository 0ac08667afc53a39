/*
 * Records one step of a refund negotiation or a report on an order: the order and refund codes,
 * who acted, the cash and super red packet amounts, the written reasons, the evidence images and
 * the time. Every field is a plain value behind a direct getter and setter. No getter replaces
 * null, so the String ones can return null.
 */
package com.eltatix.businesscircle.model;

public class Negotiations {

    //商家名称
    private String describe;
    //订单状态
    private int orderStatus;
    //退款描述
    private String reasonDescribe;
    //退款类型  1 全额退款 2 部分退款
    private int refundType;
    //申请状态 1 退款中 2 退款成功 3 退款失败 4 撤销
    private int orderRefundStatus;
    //退现金金额
    private double refundMoney;
    //退超级红包金额
    private double refundSuperPacket;
    //退款说明
    private String refundDescribe;
    //凭证 举报信息
    private String refundImages;
    //谈判方 角色  1.商家  2.顾客
    private int userType;
    //协商类型 1协商 2举报
    private int negotiationType;
    //协商时间
    private String createTime;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReasonDescribe() {
        return reasonDescribe;
    }

    public void setReasonDescribe(String reasonDescribe) {
        this.reasonDescribe = reasonDescribe;
    }

    /**
     * Int fields default to 0, so an unset refund type reads as 0, which is neither of the two
     * listed codes.
     */
    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * An unset value reads as 0, which matches none of the four listed states, so a status switch
     * needs a default branch.
     */
    public int getOrderRefundStatus() {
        return orderRefundStatus;
    }

    public void setOrderRefundStatus(int orderRefundStatus) {
        this.orderRefundStatus = orderRefundStatus;
    }

    /**
     * The cash amount is kept apart from getRefundSuperPacket, and this class never adds the two
     * together.
     */
    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getRefundSuperPacket() {
        return refundSuperPacket;
    }

    public void setRefundSuperPacket(double refundSuperPacket) {
        this.refundSuperPacket = refundSuperPacket;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public void setRefundDescribe(String refundDescribe) {
        this.refundDescribe = refundDescribe;
    }

    /**
     * Held as one String; this class neither splits nor checks what it contains.
     */
    public String getRefundImages() {
        return refundImages;
    }

    public void setRefundImages(String refundImages) {
        this.refundImages = refundImages;
    }

    /**
     * Used together with getNegotiationType, this tells apart a merchant's or a customer's
     * negotiation step from a report.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getNegotiationType() {
        return negotiationType;
    }

    public void setNegotiationType(int negotiationType) {
        this.negotiationType = negotiationType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
