/*
 * Write-only feedback holder with content, phone and images, filled only through setters; imgs is
 * a single String, not a list.
 */
package com.eltatix.businesscircle.model.json;

public class FeedbackJson {
    private String content;
    private String phone;
    private String imgs;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
