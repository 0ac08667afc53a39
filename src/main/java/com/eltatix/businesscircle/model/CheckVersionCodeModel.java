/*
 * Version check result: a version number, a download URL, remark text and a force flag. The two
 * string getters return an empty string for null, so a missing URL reads as "" rather than null.
 */
package com.eltatix.businesscircle.model;

public class CheckVersionCodeModel {

    private int versionNum;
    private String downloadUrl;
    private String remark;
    private boolean isForce;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }
}
