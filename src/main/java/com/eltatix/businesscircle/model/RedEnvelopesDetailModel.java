/*
 * Describes the detail of a red packet: what remains of its amount and count, plus a list of
 * per-packet records. List and String getters return empty values in place of null, so callers can
 * iterate and display without null checks. The numeric fields are returned exactly as they were
 * set.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情model
 */
public class RedEnvelopesDetailModel {

    /**
     * surplusAmount : 0
     * surplusCount : 1
     * records : [{"id":7,"mapRedPacketId":1,"amount":"12121","latitude":"121","longitude":"212","isreceived":false,"receivedTime":"","receiverOpenId":"","receiverUnionid":"","receiverNickname":"","receiverHeadimgurl":""}]
     */

    /**
     * 剩余金额
     */
    private double surplusAmount;
    /**
     * 剩余数量
     */
    private int surplusCount;
    /**
     * 记录
     */
    private List<RecordsBean> records;

    public double getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(double surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public List<RecordsBean> getRecords() {
        // When no list is stored, this returns a fresh empty ArrayList that is not kept. Adding to
        // it is lost on the next call, so records must be supplied through setRecords.
        return records == null ? new ArrayList<RecordsBean>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Holds one packet entry: its amount, position, received flag and the receiver's details. Each
     * String getter returns "" for null, so an entry that has not been received reads as blanks
     * whether the fields arrive empty or missing.
     */
    public static class RecordsBean {
        /**
         * id : 7
         * mapRedPacketId : 1
         * amount : 12121
         * latitude : 121
         * longitude : 212
         * isreceived : false
         * receivedTime :
         * receiverOpenId :
         * receiverUnionid :
         * receiverNickname :
         * receiverHeadimgurl :
         */

        private int id;
        /**
         * This id links the entry to its red packet. It defaults to 0, like the entry's own id.
         */
        private int mapRedPacketId;
        /**
         * 领取金额
         */
        private double amount;
        /**
         * 纬度
         */
        private double latitude;
        /**
         * 经度
         */
        private double longitude;
        /**
         * 是否领取
         */
        private boolean isreceived;
        /**
         * 领取时间
         */
        private String receivedTime;
        /**
         * 领取人openId
         */
        private String receiverOpenId;
        /**
         * 领取人unionId
         */
        private String receiverUnionid;
        /**
         * 领取人昵称
         */
        private String receiverNickname;
        /**
         * 领取人头像
         */
        private String receiverHeadimgurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMapRedPacketId() {
            return mapRedPacketId;
        }

        public void setMapRedPacketId(int mapRedPacketId) {
            this.mapRedPacketId = mapRedPacketId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public boolean isreceived() {
            return isreceived;
        }

        public void setIsreceived(boolean isreceived) {
            this.isreceived = isreceived;
        }

        public String getReceivedTime() {
            return receivedTime == null ? "" : receivedTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }

        public String getReceiverOpenId() {
            return receiverOpenId == null ? "" : receiverOpenId;
        }

        public void setReceiverOpenId(String receiverOpenId) {
            this.receiverOpenId = receiverOpenId;
        }

        public String getReceiverUnionid() {
            return receiverUnionid == null ? "" : receiverUnionid;
        }

        public void setReceiverUnionid(String receiverUnionid) {
            this.receiverUnionid = receiverUnionid;
        }

        public String getReceiverNickname() {
            return receiverNickname == null ? "" : receiverNickname;
        }

        public void setReceiverNickname(String receiverNickname) {
            this.receiverNickname = receiverNickname;
        }

        public String getReceiverHeadimgurl() {
            return receiverHeadimgurl == null ? "" : receiverHeadimgurl;
        }

        public void setReceiverHeadimgurl(String receiverHeadimgurl) {
            this.receiverHeadimgurl = receiverHeadimgurl;
        }
    }
}
