/*
 * Holds one dated group of account records with its count and money total. Each record carries an
 * id, title, detail, money, type and creation time.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordsViewListResultData {

    private String date;
    private Integer count;
    private String money;
    private List<RecordsDTO> records;

    /**
     * String getters here never return null: a missing date reads as an empty string, and the
     * setter stores an empty string in place of null.
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    /**
     * count is a boxed Integer with no default, so it can be null; unboxing it into an int then
     * throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money == null ? "" : money;
    }

    /**
     * While records is null, each call returns a new empty ArrayList, so items added to it are not
     * kept; store the list with setRecords.
     */
    public List<RecordsDTO> getRecords() {
        return records == null ? new ArrayList<RecordsDTO>() : records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * Strings in each record follow the same null-to-empty rule, while id and type stay nullable
     * Integers.
     */
    public static class RecordsDTO {

        private Integer id;
        private String title;
        private String detailedContent;
        private String money;
        private Integer type;
        private String createTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public String getDetailedContent() {
            return detailedContent == null ? "" : detailedContent;
        }

        public void setDetailedContent(String detailedContent) {
            this.detailedContent = detailedContent == null ? "" : detailedContent;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }

        public void setMoney(String money) {
            this.money = money == null ? "" : money;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }
    }
}
