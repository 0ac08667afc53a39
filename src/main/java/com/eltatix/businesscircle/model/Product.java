/*
 * Plain data holder for one product record and its list of SKU variants, built from nested Skus
 * objects. Every member is a field with a getter and setter that read or write it directly, with
 * no checks, conversions or links between fields. Several prices, stock figures, identifiers and
 * flags sit side by side, and no method here derives one from another. The only values that differ
 * from Java defaults are the two originOrderCount fields, which start at 1.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class Product {
    /**
     * The three image fields hold single Strings, one of them a slideshow. Nothing here splits
     * them into separate images or checks their format.
     */
    private String title;
    private String slideshow;
    private String detailImages;
    private String mainImage;
    /**
     * This record id is a separate field from productId and quoteProductId. All three are plain
     * ints that default to 0, and setting one never changes another.
     */
    private int id;
    private int categoryId;
    /**
     * Java names the accessors for this flag isFlow() and setFlow(), without the "is" in the
     * setter. The same pattern holds for isOn, isMulti, isRecomment and isUp.
     */
    private boolean isFlow;
    /**
     * Every price in the class is a double that defaults to 0.0. None is computed from another, so
     * each must be set on its own.
     */
    private double purchasePrice;
    //历史原价
    private double oldPrice;
    //销售的现价
    private double price;
    //特价(活动价)
    private double specialPrice;
    //流通价
    private double flowPrice;

    /**
     * Kept as a String, unlike the int id fields. The class gives it no meaning beyond storing it.
     */
    private String tempId;
    private boolean isOn;//勾选状态
    //修改原售数量 （在订单中使用 存储原来需要减少的值）
    private int originOrderCount = 1;

    /**
     * The logistics id and logisticsName are stored separately. Changing one leaves the other as
     * it was.
     */
    private int logisticsId;

    private boolean isMulti;
    private boolean isRecomment;

    /**
     * These two delivery options are independent booleans. Both can be true or both false at once,
     * because nothing here requires at least one of them.
     */
    private boolean transport_IsDelivery;
    private boolean transport_IsPickUp;

    /**
     * Stock is a String here, while flowStockQuantity and outQuantity are ints. Any arithmetic on
     * it must parse it first, and this class does not handle a null or non-numeric value.
     */
    private String stockQuantity;
    private boolean isUp;

    private String subCategoryName;

    private String failReson;//失败原因
    private int mchProductState;//商品状态
    /**
     * This field stays null until setSkus is called. Nothing here creates an empty list for it.
     */
    private List<Skus> skus;

    /**
     * The time is stored as raw text and is never parsed in this class.
     */
    private String lastTime;

    private String productGroupName;
    private int productGroupId;

    private String logisticsName;

    /**
     * This is another int id alongside id and productId. Like them, it defaults to 0, so 0 cannot
     * tell an unset value from a real one.
     */
    private int quoteProductId;
    private String remark;
    private int outQuantity;

    /**
     * A plain counter that nothing in this class increments or limits.
     */
    private int everyoneChangeCount;

    private int flowStockQuantity;


    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public int getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getEveryoneChangeCount() {
        return everyoneChangeCount;
    }

    public void setEveryoneChangeCount(int everyoneChangeCount) {
        this.everyoneChangeCount = everyoneChangeCount;
    }

    public double getFlowPrice() {
        return flowPrice;
    }

    public void setFlowPrice(double flowPrice) {
        this.flowPrice = flowPrice;
    }

    public int getFlowStockQuantity() {
        return flowStockQuantity;
    }

    public void setFlowStockQuantity(int flowStockQuantity) {
        this.flowStockQuantity = flowStockQuantity;
    }

    public int getMchProductState() {
        return mchProductState;
    }

    public void setMchProductState(int mchProductState) {
        this.mchProductState = mchProductState;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public int getQuoteProductId() {
        return quoteProductId;
    }

    public void setQuoteProductId(int quoteProductId) {
        this.quoteProductId = quoteProductId;
    }

    public String getRemark() {
        return remark;
    }

    public int getOutQuantity() {
        return outQuantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOutQuantity(int outQuantity) {
        this.outQuantity = outQuantity;
    }

    /**
     * This field is declared among the accessors but behaves like the other ints. It is unrelated
     * to id apart from sharing the int type.
     */
    private int productId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getFailReson() {
        return failReson;
    }

    public void setFailReson(String failReson) {
        this.failReson = failReson;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getProductState() {
        return productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    /**
     * This field is kept alongside mchProductState, and the class does no mapping between the two.
     */
    private int productState;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    /**
     * This id is stored independently of subCategoryName, so the two can disagree if only one is
     * set.
     */
    private int subCategoryId;//二级类目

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public boolean isRecomment() {
        return isRecomment;
    }

    public void setRecomment(boolean recomment) {
        isRecomment = recomment;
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

    /**
     * This returns 1 for a new object, because of the field's initializer, not 0.
     */
    public int getOriginOrderCount() {
        return originOrderCount;
    }

    public void setOriginOrderCount(int originOrderCount) {
        this.originOrderCount = originOrderCount;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isFlow() {
        return isFlow;
    }

    public void setFlow(boolean flow) {
        isFlow = flow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Holds one variant of the product, with its own image, description, stock, prices, id and
     * special flag. Product holds a list of these, and each variant's fields are independent of
     * the matching fields on Product.
     */
    public static class Skus {
        /**
         * Variant stock appears twice: this int for the flow stock and skuStockQuantity as a
         * String. The two are never reconciled.
         */
        private int flowSkuStockQuantity;

        public double getSkuFlowPrice() {
            return skuFlowPrice;
        }

        public void setSkuFlowPrice(double skuFlowPrice) {
            this.skuFlowPrice = skuFlowPrice;
        }

        /**
         * This field is separate from the flowPrice field below. Setting skuFlowPrice does not
         * change getFlowPrice(), and the reverse holds as well.
         */
        private double skuFlowPrice;
        private String showImage;
        private String skuStockQuantity;
        private String skuDescribe;
        private double skuPrice;
        private double skuOldPrice;
        private double flowPrice;
        private int id;//skusId
        private double purchasePrice;
        /**
         * The flag's accessors are isIspecial() and setIspecial(), matching the field name as
         * written.
         */
        private boolean ispecial;

        public int getOriginOrderCount() {
            return originOrderCount;
        }

        public void setOriginOrderCount(int originOrderCount) {
            this.originOrderCount = originOrderCount;
        }

        /**
         * Each variant starts its own count at 1, whatever the parent product's count is.
         */
        private int originOrderCount = 1;

        public int getFlowSkuStockQuantity() {
            return flowSkuStockQuantity;
        }

        public void setFlowSkuStockQuantity(int flowSkuStockQuantity) {
            this.flowSkuStockQuantity = flowSkuStockQuantity;
        }

        public double getFlowPrice() {
            return flowPrice;
        }

        public void setFlowPrice(double flowPrice) {
            this.flowPrice = flowPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkuDescribe() {
            return skuDescribe;
        }

        public void setSkuDescribe(String skuDescribe) {
            this.skuDescribe = skuDescribe;
        }

        public String getSkuStockQuantity() {
            return skuStockQuantity;
        }

        public void setSkuStockQuantity(String skuStockQuantity) {
            this.skuStockQuantity = skuStockQuantity;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public double getSkuOldPrice() {
            return skuOldPrice;
        }

        public void setSkuOldPrice(double skuOldPrice) {
            this.skuOldPrice = skuOldPrice;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public boolean isIspecial() {
            return ispecial;
        }

        public void setIspecial(boolean ispecial) {
            this.ispecial = ispecial;
        }
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }


    /**
     * This returns the stored list reference itself, or null if setSkus was never called. A caller
     * that changes the returned list changes this product's variants.
     */
    public List<Skus> getSkus() {
        return skus;
    }

    /**
     * The given list is stored as it is, including null, and is not copied.
     */
    public void setSkus(List<Skus> skus) {
        this.skus = skus;
    }
}
