/*
 * Holds the details of one sales order: number, type and pay-type codes, product title and image,
 * amounts, quantity, times, a name and a remark. All are read-only and have no constructor or
 * setter, so only reflective parsing sets them.
 */
package com.eltatix.businesscircle.model;

public class CheckSalesDetailModel {
    private String orderNo;
    private int orderType;
    private String productTitle;
    private String image;
    /**
     * Prices and amounts, superPacketToFee among them, are strings, shown as given and needing
     * parsing before any arithmetic.
     */
    private String unitPrice;
    private String orderAmount;
    private String paymentAmount;
    private String superPacketToFee;
    private String skuDescribe;
    /**
     * Quantity is the only numeric count here; orderType and payType are int codes.
     */
    private int quantity;
    private int payType;
    /**
     * Creation, pay and deal times are kept as text in whatever form the source gives.
     */
    private String createTime;
    private String payTime;
    private String dealTime;
    private String name;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getSuperPacketToFee() {
        return superPacketToFee;
    }

    public String getSkuDescribe() {
        return skuDescribe;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
