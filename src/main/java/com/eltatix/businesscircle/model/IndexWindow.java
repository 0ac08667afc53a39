/*
 * Holds three boolean flags, each false until set. Each field is declared next to its accessors,
 * and the setters drop the is prefix, so setShowIsvSign writes isShowIsvSign.
 */
package com.eltatix.businesscircle.model;

public class IndexWindow {
    private boolean isShowIsvSign;

    public boolean isShowIsvSign() {
        return isShowIsvSign;
    }

    public void setShowIsvSign(boolean showIsvSign) {
        isShowIsvSign = showIsvSign;
    }

    private boolean isShowMchSigning;

    public boolean isShowMchSigning() {
        return isShowMchSigning;
    }

    public void setShowMchSigning(boolean showMchSigning) {
        isShowMchSigning = showMchSigning;
    }

    private boolean isMchProtectSigning;

    public boolean isMchProtectSigning() {
        return isMchProtectSigning;
    }

    public void setMchProtectSigning(boolean mchProtectSigning) {
        isMchProtectSigning = mchProtectSigning;
    }
}
