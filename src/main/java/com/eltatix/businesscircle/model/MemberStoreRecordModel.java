/*
 * Stored-value records of members: sum and count summarize the list in data, but both are stored
 * fields, not computed from it, so they need not match data's size or its amounts.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class MemberStoreRecordModel {
    private double sum;
    private int count;
    private List<DataBean> data;

    public double getSum() {
        return sum;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Numeric type code whose meanings are not defined in this class.
         */
        private int type;
        private String phone;
        private double amount;
        private String supportMchName;
        private String createTime;

        public int getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public double getAmount() {
            return amount;
        }

        public String getSupportMchName() {
            return supportMchName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
