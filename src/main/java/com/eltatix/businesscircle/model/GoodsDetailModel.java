/*
 * Detail of one product tied to an order: product id, order number, type, order and sub status,
 * title, prices, images, category and group, delivery and pick-up flags, contract id and status,
 * and an AddrReceiveBean. Most fields have setters, so callers can build or edit an instance;
 * orderStatus, contractId, contractStatus and addrReceive have getters only. The class and both
 * nested classes are Serializable, so a whole instance, including its address data, can pass
 * through Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class GoodsDetailModel implements Serializable {
    private int productId;
    private int type;
    private String orderNo;
    private int orderStatus;
    private int subStatus;
    private String title;
    /**
     * price and oldPrice are Strings; compared as text they order character by character, so "9"
     * sorts after "10", and a numeric comparison needs parsing first.
     */
    private String price;
    private String oldPrice;
    private String mainImage;
    /**
     * slideshow and detailImages each hold a single String rather than a list.
     */
    private String slideshow;
    private String detailImages;
    private int categoryId;
    private int productGroupId;
    private String productGroupName;
    /**
     * Delivery and pick-up are independent booleans, so both, one or neither may be true; nothing
     * here requires at least one.
     */
    private boolean transport_IsDelivery;
    private boolean transport_IsPickUp;
    private int contractId;
    private int contractStatus;
    /**
     * Null unless filled from outside, since no setter or initializer assigns it; getAddrReceive()
     * returns this same reference, so changes made through it affect this object.
     */
    private AddrReceiveBean addrReceive;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(String slideshow) {
        this.slideshow = slideshow;
    }

    public String getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(String detailImages) {
        this.detailImages = detailImages;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public boolean isTransport_IsDelivery() {
        return transport_IsDelivery;
    }

    public void setTransport_IsDelivery(boolean transport_IsDelivery) {
        this.transport_IsDelivery = transport_IsDelivery;
    }

    public boolean isTransport_IsPickUp() {
        return transport_IsPickUp;
    }

    public void setTransport_IsPickUp(boolean transport_IsPickUp) {
        this.transport_IsPickUp = transport_IsPickUp;
    }

    public int getContractId() {
        return contractId;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public AddrReceiveBean getAddrReceive() {
        return addrReceive;
    }

    /**
     * Read-only receiver data: the user's photo and nick name, a creation time, and the receiver's
     * name, phone and address.
     */
    public static class AddrReceiveBean implements Serializable {
        private String userPhoto;
        private String userNickName;
        private String createTime;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getCreateTime() {
            return createTime;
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
    }

    /**
     * Holds one user photo; no field of GoodsDetailModel has this type.
     */
    public static class JoinUsersBean implements Serializable {
        private String userPhoto;

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
