/*
 * Payload for publishing an advert slot, with content type, title, target URL and image. It has
 * setters only and no getters.
 */
package com.eltatix.businesscircle.model.json;

/**
 * 发布广告位JSON
 */
public class MineAdvertPositionPublishJson {
    private int contentType;
    private String title;
    private String turnUrl;
    private String img;

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnUrl(String turnUrl) {
        this.turnUrl = turnUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
