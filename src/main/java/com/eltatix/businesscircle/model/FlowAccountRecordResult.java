/*
 * Three-level result: an outer list of DataBean groups, each holding a month number, a count and
 * its ViewsBean entries. Each ViewsBean gives a user id, nick name, head photo and lock time.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class FlowAccountRecordResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * month is an int, not a date, and count is a separate field; nothing here forces count to
         * equal views.size().
         */
        private int month;
        private int count;
        private List<ViewsBean> views;

        public int getMonth() {
            return month;
        }

        public int getCount() {
            return count;
        }

        public List<ViewsBean> getViews() {
            return views;
        }

        public static class ViewsBean {
            private int userId;
            private String nickName;
            private String headPhoto;
            private String lockTime;

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public String getLockTime() {
                return lockTime;
            }
        }
    }
}
