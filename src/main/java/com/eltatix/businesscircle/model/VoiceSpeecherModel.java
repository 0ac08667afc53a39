/*
 * Holder for one entry with two name strings and an in-use flag. Both name getters return an empty
 * string for null, while the setters store null as given. The flag defaults to false.
 */
package com.eltatix.businesscircle.model;

/**
 * 描述：智能音色
 */
public class VoiceSpeecherModel {
    private boolean using;
    /*** 音色中文名 */
    private String nameChinese;
    /*** 音色拼音名 */
    private String namePinyin;

    public String getNameChinese() {
        if (nameChinese == null) {
            return "";
        }
        return nameChinese;
    }

    public void setNameChinese(String nameChinese) {

        this.nameChinese = nameChinese;
    }

    public String getNamePinyin() {
        if (namePinyin == null) {
            return "";
        }
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
}
