/*
 * Holds one coupon record: an mchId, a changeNum string, an id, a state code, a pickup code and a
 * changeId, with plain getters and setters.
 */
package com.eltatix.businesscircle.model;

public class CouponDto {
    private String mchId;

    private String changeNum;

    /**
     * id, state and changeId are boxed Integer values. They stay null when not set, and unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer id;

    private Integer state;

    /**
     * 提货码
     */
    private String pickupCode;

    /**消费商品id*/
    private Integer changeId;

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public Integer getChangeId() {
        return changeId;
    }

    public void setChangeId(Integer changeId) {
        this.changeId = changeId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
