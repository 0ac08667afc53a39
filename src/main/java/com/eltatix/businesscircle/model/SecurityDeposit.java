/*
 * Deposit status and history: an amount as text, a refund flag, a refund audit code and evidence,
 * a link string, and a list of per-transaction records.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class SecurityDeposit {
    private String amount;
    private boolean refund;
    /**
     * An int here, while Records.refundAudit is a String, so code that compares the two must
     * convert one side.
     */
    private int refundAudit;
    private String refundEvidence;
    private String protectUrl;
    private List<Records> records;

    public String getAmount() {
        return amount;
    }

    public boolean isRefund() {
        return refund;
    }

    public int getRefundAudit() {
        return refundAudit;
    }

    public String getRefundEvidence() {
        return refundEvidence;
    }

    public String getProtectUrl() {
        return protectUrl;
    }

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        /**
         * Amounts are Strings at both levels, so summing them needs parsing.
         */
        private String amount;
        private int transStatus;
        private String refundAudit;
        private String refundEvidence;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public int getTransStatus() {
            return transStatus;
        }

        public String getRefundAudit() {
            return refundAudit;
        }

        public String getRefundEvidence() {
            return refundEvidence;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
