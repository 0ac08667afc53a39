/*
 * Ties a contract to a product and a coupon, with the product's title, main image, count and
 * price, plus the coupon price and coupon count. Every field is a primitive or a String, so the
 * Serializable class passes whole through Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class ContractCouponBean implements Serializable {
    private int contractId;
    private int productId;
    private int couponId;
    private String title;
    private String mainImage;
    private int num;
    private double price;
    private double couponPrice;
    private int couponNum;

    public int getContractId() {
        return contractId;
    }

    public int getProductId() {
        return productId;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getCouponNum() {
        return couponNum;
    }
}
