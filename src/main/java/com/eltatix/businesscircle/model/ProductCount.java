/*
 * Holds six int tallies of a merchant's products, grouped by listing and review status. Each has a
 * plain getter and setter, and all default to 0 until set.
 */
package com.eltatix.businesscircle.model;

public class ProductCount {
    /**
     * The counts are independent. Nothing here checks that they add up to a total or that they are
     * non-negative.
     */
    private int sellingCount;//在售
    private int draftingCount;//草稿
    private int inreviewCount;//审核中
    private int noPassCount;//审核失败
    private int pendingListingCount;//仓库中
    /**
     * Special-price selling is counted separately from sellingCount. Whether one includes the
     * other is not settled by this class.
     */
    private int specialSellingCount;//特价在售

    public int getSellingCount() {
        return sellingCount;
    }

    public void setSellingCount(int sellingCount) {
        this.sellingCount = sellingCount;
    }

    public int getSpecialSellingCount() {
        return specialSellingCount;
    }

    public void setSpecialSellingCount(int specialSellingCount) {
        this.specialSellingCount = specialSellingCount;
    }

    public int getPendingListingCount() {
        return pendingListingCount;
    }

    public void setPendingListingCount(int pendingListingCount) {
        this.pendingListingCount = pendingListingCount;
    }

    public int getDraftingCount() {
        return draftingCount;
    }

    public void setDraftingCount(int draftingCount) {
        this.draftingCount = draftingCount;
    }

    public int getInreviewCount() {
        return inreviewCount;
    }

    public void setInreviewCount(int inreviewCount) {
        this.inreviewCount = inreviewCount;
    }

    public int getNoPassCount() {
        return noPassCount;
    }

    public void setNoPassCount(int noPassCount) {
        this.noPassCount = noPassCount;
    }
}
