/*
 * Models a goods listing, meaning a product with prices, sold counts, delivery options and a list
 * of SKU variants, and builds it from JSON with Gson. objectFromData parses a whole JSON object
 * into the outer model, and Gson fills productSkus by creating one ProductSkusBean per array
 * element; ProductSkusBean also has its own objectFromData for a single SKU. There are no
 * annotations, so Gson matches JSON keys to the Java field names exactly, and renaming a field
 * stops it from being filled without any error. Fields absent from the JSON keep Java defaults: 0
 * for ints, false for booleans, and null for strings and the list.
 */
package com.eltatix.businesscircle.model;

import com.google.gson.Gson;

import java.util.List;

public class GoodsCheckSalesModel {

    private String productId;
    private int productType;
    private int transportType;
    private String title;
    private String mainImage;
    private int outQuantity;
    /**
     * Prices and points are plain ints; no unit conversion or formatting happens in this class.
     */
    private int oldPrice;
    private int price;
    private int points;
    /**
     * Gson fills this from a JSON key spelled exactly isRecomment; it reads fields directly, so
     * the isIsRecomment getter plays no part in parsing.
     */
    private boolean isRecomment;
    /**
     * The underscore is part of the JSON key Gson expects, and the same holds for the two
     * transport flags below.
     */
    private int outQuantity_Month;
    private int sendPacket;
    private boolean isMulti;
    private boolean transport_IsDelivery;
    private boolean transport_IsPickUp;
    private int skuId;
    private String skuDesc;
    /**
     * Null when the JSON has no productSkus key or gives null, and the getter returns it as is, so
     * callers iterating it need a null check.
     */
    private List<ProductSkusBean> productSkus;

    /**
     * Creates a new Gson on each call and maps the string onto this class. It returns null for
     * null input and throws JsonSyntaxException for malformed JSON.
     */
    public static GoodsCheckSalesModel objectFromData(String str) {

        return new Gson().fromJson(str, GoodsCheckSalesModel.class);
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(int outQuantity) {
        this.outQuantity = outQuantity;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isIsRecomment() {
        return isRecomment;
    }

    public void setIsRecomment(boolean isRecomment) {
        this.isRecomment = isRecomment;
    }

    public int getOutQuantity_Month() {
        return outQuantity_Month;
    }

    public void setOutQuantity_Month(int outQuantity_Month) {
        this.outQuantity_Month = outQuantity_Month;
    }

    public int getSendPacket() {
        return sendPacket;
    }

    public void setSendPacket(int sendPacket) {
        this.sendPacket = sendPacket;
    }

    public boolean isIsMulti() {
        return isMulti;
    }

    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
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

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ProductSkusBean> getProductSkus() {
        return productSkus;
    }

    public void setProductSkus(List<ProductSkusBean> productSkus) {
        this.productSkus = productSkus;
    }

    /**
     * One SKU variant; Gson builds one for each element of the productSkus array.
     */
    public static class ProductSkusBean {

        private int id;
        private boolean isDel;
        private String delTitme;
        private String createTime;
        /**
         * An int, unlike the outer model's String productId, so a non-numeric JSON value here
         * makes the whole parse throw.
         */
        private int productId;
        private String skuDescribe;
        private int skuStockQuantity;
        private int skuOutQuantity;
        private int skuPrice;
        private int skuOldPrice;
        private String showImage;
        private int productSkuState;
        private int productProfit;
        private int sendPacket;

        /**
         * Parses a single SKU object on its own, with the same null and exception behaviour as the
         * outer objectFromData.
         */
        public static ProductSkusBean objectFromData(String str) {

            return new Gson().fromJson(str, ProductSkusBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        public String getDelTitme() {
            return delTitme;
        }

        public void setDelTitme(String delTitme) {
            this.delTitme = delTitme;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getSkuDescribe() {
            return skuDescribe;
        }

        public void setSkuDescribe(String skuDescribe) {
            this.skuDescribe = skuDescribe;
        }

        public int getSkuStockQuantity() {
            return skuStockQuantity;
        }

        public void setSkuStockQuantity(int skuStockQuantity) {
            this.skuStockQuantity = skuStockQuantity;
        }

        public int getSkuOutQuantity() {
            return skuOutQuantity;
        }

        public void setSkuOutQuantity(int skuOutQuantity) {
            this.skuOutQuantity = skuOutQuantity;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getSkuOldPrice() {
            return skuOldPrice;
        }

        public void setSkuOldPrice(int skuOldPrice) {
            this.skuOldPrice = skuOldPrice;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public int getProductSkuState() {
            return productSkuState;
        }

        public void setProductSkuState(int productSkuState) {
            this.productSkuState = productSkuState;
        }

        public int getProductProfit() {
            return productProfit;
        }

        public void setProductProfit(int productProfit) {
            this.productProfit = productProfit;
        }

        public int getSendPacket() {
            return sendPacket;
        }

        public void setSendPacket(int sendPacket) {
            this.sendPacket = sendPacket;
        }
    }
}
