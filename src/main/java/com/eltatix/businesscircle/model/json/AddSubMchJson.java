package com.eltatix.businesscircle.model.json;

public class AddSubMchJson {
    private String mchId;
    private String mchName;
    private String mchPhone;
    private String logo;
    private String industry;
    private String businessStartTime;
    private String businessEndTime;

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMchPhone(String mchPhone) {
        this.mchPhone = mchPhone;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }
}
