/*
 * Carries a merchant id with a Wi-Fi name, a password and a combined Wi-Fi-and-password string.
 * The three Wi-Fi fields are null-safe on both set and get, while the merchant id is stored and
 * returned as given and can be null.
 */
package com.eltatix.businesscircle.model;

/**
 * @describe WiFi相关的实体类
 */
public class WifiDto {

    private String MchId;
    private String wifi;
    private String password;
    private String wifiAndPassword;


    public String getMchId() {
        return MchId;
    }

    /**
     * Assigns the capitalised field without "this." because the parameter name differs from the
     * field in case.
     */
    public void setMchId(String mchId) {
        MchId = mchId;
    }

    public String getWifi() {
        return wifi == null ? "" : wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi == null ? "" : wifi;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public String getWifiAndPassword() {
        return wifiAndPassword == null ? "" : wifiAndPassword;
    }

    public void setWifiAndPassword(String wifiAndPassword) {
        this.wifiAndPassword = wifiAndPassword == null ? "" : wifiAndPassword;
    }

}
