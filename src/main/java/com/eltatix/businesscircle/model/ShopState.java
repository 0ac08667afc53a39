/*
 * Shop status: an amount, a rate as text, a deposit flag, and a nested audit status with its code,
 * an end flag and a remark.
 */
package com.eltatix.businesscircle.model;

public class ShopState {
    private double amount;
    private String rate;
    private boolean deposit;
    private StatusBean status;

    public double getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }

    public boolean isDeposit() {
        return deposit;
    }

    public StatusBean getStatus() {
        return status;
    }

    /**
     * getStatus returns null when no status object was filled, so check it before reading the
     * audit fields.
     */
    public static class StatusBean {
        private int auditStatus;
        private boolean auditEnd;
        private String remark;

        public int getAuditStatus() {
            return auditStatus;
        }

        public boolean isAuditEnd() {
            return auditEnd;
        }

        public String getRemark() {
            return remark;
        }
    }
}
