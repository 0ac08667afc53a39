/*
 * Holds one advert position entry: advert id, a state kept as a string, content-type code, URL,
 * image, title, show count and creation time, all read-only.
 */
package com.eltatix.businesscircle.model;

public class AdvertPositionListModel {
    private int advId;
    private String state;
    private int contentType;
    private String url;
    private String img;
    private String title;
    private int showTimes;
    private String createTime;

    public int getAdvId() {
        return advId;
    }

    public String getState() {
        return state;
    }

    public int getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public String getCreateTime() {
        return createTime;
    }
}
