/*
 * Read-only detail of one settled order: order and settle numbers, a pay type code, order and paid
 * amounts, a rate, an express fee, a refund flag, the refunded amount, a settlement time string,
 * and its product lines. Each product line carries its own refund flag and refund type, so the
 * order-level flag and the line flags are separate values.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class TurnoverDetail {
    private String orderNo;
    private String settleNo;
    private int payType;
    private double amount;
    private double paymentAmount;
    /**
     * rate is a stored double; the amounts are not derived from it, so nothing here checks that
     * they agree with it.
     */
    private double rate;
    private double expressFeePay;
    private boolean refundOrder;
    private double refundedAmount;
    private String royaltyTime;
    private List<ProductList> productList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSettleNo() {
        return settleNo;
    }

    public int getPayType() {
        return payType;
    }

    public double getAmount() {
        return amount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public double getRate() {
        return rate;
    }

    public double getExpressFeePay() {
        return expressFeePay;
    }

    public boolean isRefundOrder() {
        return refundOrder;
    }

    public double getRefundedAmount() {
        return refundedAmount;
    }

    public String getRoyaltyTime() {
        return royaltyTime;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public static class ProductList {
        private String productTitle;
        private int quantity;
        private double payPrice;
        private int refundType;
        private boolean refundOrder;

        public String getProductTitle() {
            return productTitle;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public int getRefundType() {
            return refundType;
        }

        public boolean isRefundOrder() {
            return refundOrder;
        }
    }
}
