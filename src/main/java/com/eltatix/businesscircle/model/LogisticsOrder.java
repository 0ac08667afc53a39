/*
 * Full view of one order: order number, status and refund status, the buyer's head photo and nick
 * name, amounts, pay type, notes, pick-up number, receiver details, time stamps, close reason and
 * product lines, followed by after-sales data and parcels. Every field is read-only and exposed
 * through a getter, and money values are Strings. Products is Serializable, so the product list
 * can go through Java serialization with the order.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;
import java.util.List;

public class LogisticsOrder implements Serializable {
    private String orderNo;
    private int orderStatus;
    /**
     * This order-level refund status is separate from each line's own orderRefundStatus in
     * Products, and nothing here keeps them in step.
     */
    private int orderRefundStatus;
    /**
     * One flag for the whole order, stored apart from the per-line refund states.
     */
    private boolean allAferSale;
    private String headPhoto;
    private String nickName;
    /**
     * Money is held as text, so a total needs parsing first: "12.50" and "3.00" parsed as doubles
     * give 15.5, while joining the Strings gives "12.503.00".
     */
    private String paymentAmount;
    private String expressFee;
    private int payType;
    private String memo;
    private String remark;
    private String pickupNo;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * Each time stamp is a String that may be null when not supplied; nothing here parses them or
     * checks their order.
     */
    private String createTime;
    private String payTime;
    private String deliveryTime;
    private String dealTime;
    private String closeTime;
    private String closeReason;
    /**
     * Null unless supplied; getProducts() returns this list itself, so changes to it show in the
     * order.
     */
    private List<Products> products;
    // after-sales (refund detail): the buyer's request, the merchant's answer, the order's parcels
    private int refundType;
    private String refundNo;
    /**
     * The requested and granted refund amounts are separate Strings; nothing here requires the
     * granted amount to equal the requested one or stay below it.
     */
    private String applyRefundAmount;
    private String refundAmount;
    private String refundReason;
    private String refundDescribe;
    /** Proof pictures, comma-separated paths. */
    private String refundImages;
    private String applyTime;
    private String completeTime;
    private String refuseReason;
    /**
     * The order's NewParcel entries; like products, the list is null until supplied.
     */
    private List<NewParcel> parcels;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderRefundStatus() {
        return orderRefundStatus;
    }

    public boolean isAllAferSale() {
        return allAferSale;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public int getPayType() {
        return payType;
    }

    public String getMemo() {
        return memo;
    }

    public String getRemark() {
        return remark;
    }

    public String getPickupNo() {
        return pickupNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getApplyRefundAmount() {
        return applyRefundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public String getRefundImages() {
        return refundImages;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public List<NewParcel> getParcels() {
        return parcels;
    }

    public List<Products> getProducts() {
        return products;
    }

    /**
     * One order line: title, main image, SKU text, paid price as a String, quantity, and the
     * line's own refund status.
     */
    public static class Products implements Serializable {
        /** The order line's id: after-sales are per line, so the refund screens take it as their "id". */
        private int id;
        private String productTitle;
        private String productMainImage;
        private String skuDescribe;
        private String payPrice;
        private int quantity;
        private int orderRefundStatus;

        public int getId() {
            return id;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductMainImage() {
            return productMainImage;
        }

        public String getSkuDescribe() {
            return skuDescribe;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getOrderRefundStatus() {
            return orderRefundStatus;
        }
    }
}
