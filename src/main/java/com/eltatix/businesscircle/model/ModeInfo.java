/*
 * A Serializable holder for a QR code URL and a mode 2 flag, so it can go through Java
 * serialization, for example into a Bundle. The flag stays false until it is set.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class ModeInfo implements Serializable {

    // 二维码 Url
    private String codeUrl;

    // 模式 2 是否开启
    private boolean mode2Active;

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setMode2Active(boolean mode2Active) {
        this.mode2Active = mode2Active;
    }

    public boolean isMode2Active() {
        return mode2Active;
    }
}
