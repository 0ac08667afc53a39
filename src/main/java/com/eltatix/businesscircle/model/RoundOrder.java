/*
 * Serializable order snapshot with ids, type, source and image codes, a child count, two amounts
 * and three percentage values. Only status has a setter, so it is the one value outside code can
 * change after filling.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class RoundOrder implements Serializable {
    private int productId;
    private String merSeqNo;
    private String openId;
    private int type;
    private int status;
    private int roundPackSource;
    private int childCount;
    private int imageState;
    private double totalAmount;
    private double packAmount;
    /**
     * progressPercentage, thresholdOutAmountPercentage and proportionofProgressBar are separate
     * stored values; none is computed from another or from the amounts, and this class does not
     * fix their scale.
     */
    private double progressPercentage;
    private double thresholdOutAmountPercentage;
    private double proportionofProgressBar;
    private String createTime;

    public int getProductId() {
        return productId;
    }

    public String getMerSeqNo() {
        return merSeqNo;
    }

    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRoundPackSource() {
        return roundPackSource;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getImageState() {
        return imageState;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPackAmount() {
        return packAmount;
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    public double getThresholdOutAmountPercentage() {
        return thresholdOutAmountPercentage;
    }

    public double getProportionofProgressBar() {
        return proportionofProgressBar;
    }

    public String getCreateTime() {
        return createTime;
    }
}
