/*
 * QR code entry holding a number, name and content, a selection flag, and a Bitmap that is set
 * later.
 */
package com.eltatix.businesscircle.model;

import android.graphics.Bitmap;

public class MineQrcodeModel {
    private String no;
    private String name;
    private String content;
    private boolean checked;
    /**
     * transient keeps the Bitmap out of Java serialization and out of serializers that honor the
     * modifier; it stays null until setQrcodeBit is called.
     */
    private transient Bitmap qrcodeBit;

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Bitmap getQrcodeBit() {
        return qrcodeBit;
    }

    public void setQrcodeBit(Bitmap qrcodeBit) {
        this.qrcodeBit = qrcodeBit;
    }
}
