/*
 * Groups one month's advert money rows under a month string; the rows list can be replaced through
 * its setter.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class AdvertMasterDetailsMode {
    private String month;
    private List<RowsBean> rows;

    public String getMonth() {
        return month;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row: title, a money amount as a double, detail text and creation time as text.
     */
    public static class RowsBean {
        private String title;
        private double money;
        private String detailedContent;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public double getMoney() {
            return money;
        }

        public String getDetailedContent() {
            return detailedContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
