/*
 * One set of members: totalCount is a separate stored field, not derived from the size of
 * memberList, so the two need not match.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class MemberNumberModel {
    private int totalCount;
    private List<MemberListBean> memberList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * One member row with user id, phone and creation time.
     */
    public static class MemberListBean {
        private int userId;
        private String phone;
        private String createTime;

        public int getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
