/*
 * Read-only list row for a product: product id, order number, title, master image, three prices,
 * quantity and stock quantity, product, order and sub status codes, order type, contract id and
 * status, and start and end times as text.
 */
package com.eltatix.businesscircle.model;

public class GoodsMangeModel {
    private int productId;
    private String orderNo;
    private String title;
    private String masterImage;
    /**
     * These prices are doubles, while GoodsDetailModel keeps price and oldPrice as Strings, so
     * moving values between the two classes needs conversion.
     */
    private double price;
    private double oldPrice;
    private double purchasePrice;
    /**
     * quantity and stockQuantity are separate ints; nothing here keeps one within the other.
     */
    private int quantity;
    private int stockQuantity;
    private int productStatus;
    private int orderStatus;
    private int orderType;
    private int subStatus;
    private int contractId;
    private int contractStatus;
    private String startTime;
    private String endTime;

    public int getProductId() {
        return productId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getMasterImage() {
        return masterImage;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getContractId() {
        return contractId;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
