/*
 * Holds the state and description for a closing tip, together with flags for finished product,
 * order and deposit, a deposit refund, logistics, and whether a sale order is included. All
 * accessors are plain; getDescription returns null when unset, unlike models that substitute an
 * empty string.
 */
package com.eltatix.businesscircle.model;

public class CloseTips {

    private int state;
    /**
     * The fields keep their is prefix and underscore. The accessors keep the underscore but drop
     * is from the setter, so isFinish_Product pairs with setFinish_Product.
     */
    private boolean isFinish_Product;
    private boolean isFinish_Order;
    private boolean isFinish_Deposit;
    private boolean isRefundDeposit;
    private boolean isLogistics;
    private String description;
    private boolean includeSaleOrder;

    public void setIncludeSaleOrder(boolean includeSaleOrder) {
        this.includeSaleOrder = includeSaleOrder;
    }

    public boolean isIncludeSaleOrder() {
        return includeSaleOrder;
    }


    public boolean isLogistics() {
        return isLogistics;
    }

    public void setLogistics(boolean logistics) {
        isLogistics = logistics;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRefundDeposit() {
        return isRefundDeposit;
    }

    public void setRefundDeposit(boolean refundDeposit) {
        isRefundDeposit = refundDeposit;
    }

    public boolean isFinish_Product() {
        return isFinish_Product;
    }

    public void setFinish_Product(boolean finish_Product) {
        isFinish_Product = finish_Product;
    }

    public boolean isFinish_Order() {
        return isFinish_Order;
    }

    public void setFinish_Order(boolean finish_Order) {
        isFinish_Order = finish_Order;
    }

    public boolean isFinish_Deposit() {
        return isFinish_Deposit;
    }

    public void setFinish_Deposit(boolean finish_Deposit) {
        isFinish_Deposit = finish_Deposit;
    }
}
