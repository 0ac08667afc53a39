/*
 * Read-only holder for extra fields of a notification payload. It has no setters or constructor,
 * so values reach it only by reflection such as Gson deserialization, and each getter turns a
 * missing field into an empty string.
 */
package com.eltatix.businesscircle.model;

import com.google.gson.annotations.SerializedName;

public class AliNoticationExtraMap {

    private String voice;
    private String _ALIYUN_NOTIFICATION_ID_;
    private String _ALIYUN_NOTIFICATION_PRIORITY_;
    /**
     * The JSON key contains a hyphen, which a Java field name cannot, so the annotation maps that
     * key onto mutablecontent.
     */
    @SerializedName("mutable-content")
    private String mutablecontent;
    private String noticeid;

    public String getVoice() {
        return voice == null ? "" : voice;
    }

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_ == null ? "" : _ALIYUN_NOTIFICATION_ID_;
    }

    public String get_ALIYUN_NOTIFICATION_PRIORITY_() {
        return _ALIYUN_NOTIFICATION_PRIORITY_ == null ? "" : _ALIYUN_NOTIFICATION_PRIORITY_;
    }

    public String getMutablecontent() {
        return mutablecontent == null ? "" : mutablecontent;
    }

    public String getNoticeid() {
        return noticeid == null ? "" : noticeid;
    }
}
