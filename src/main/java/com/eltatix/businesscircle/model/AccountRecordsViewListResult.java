/*
 * Holds one month's account records: the record list, a count, year, month, a date string and a
 * total kept as text rather than a number. Only the list has a setter, so a caller can replace it;
 * every other field is read-only.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class AccountRecordsViewListResult {
    private List<RecordsBean> records;
    private int count;
    private int year;
    private int month;
    private String date;
    private String money;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getCount() {
        return count;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    /**
     * One record: title, creation time and money as strings, a numeric type code and an id.
     */
    public static class RecordsBean {
        private String title;
        private String createTime;
        private int type;
        private String money;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public int getId() {
            return id;
        }
    }
}
