/*
 * Read-only record of one sold order line: order number and type, product title and image, unit
 * price, paid amount, SKU text and quantity. The two money values are Strings, so they must be
 * parsed before any arithmetic with quantity.
 */
package com.eltatix.businesscircle.model;

public class CheckSalesModel {
    private String orderNo;
    private int orderType;
    private String productTitle;
    private String image;
    private String unitPrice;
    private String paymentAmount;
    private String skuDescribe;
    private int quantity;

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

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getSkuDescribe() {
        return skuDescribe;
    }

    public int getQuantity() {
        return quantity;
    }
}
