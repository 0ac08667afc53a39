/*
 * Holds a record with a phone, a merchant name, a time and an equipment-use flag; the String
 * getters replace null so callers always get text.
 */
package com.eltatix.businesscircle.model;

public class InvisiteRecordModel {

    private String phone;
    private String mchName;
    private String time;
    private boolean isUseEquipment;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMchName() {
        // Unlike the other getters, a null merchant name yields a fixed placeholder label rather
        // than "", so a caller cannot tell it from a real name equal to that label.
        return mchName == null ? "未开户" : mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * False until set; the setter drops the field's is prefix.
     */
    public boolean isUseEquipment() {
        return isUseEquipment;
    }

    public void setUseEquipment(boolean useEquipment) {
        isUseEquipment = useEquipment;
    }
}
