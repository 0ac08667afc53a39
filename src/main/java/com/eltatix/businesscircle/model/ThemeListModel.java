/*
 * Holder for one theme entry: an id, two int type codes, two image strings and an applied flag,
 * each stored and returned unchanged. The image getters can return null.
 */
package com.eltatix.businesscircle.model;

/**
 * 描述 主题列表
 */
public class ThemeListModel {

    /**
     * id : 14
     * themeType : 0
     * masterPicType : 0
     * isApply : false
     */

    private int id;
    /**
     * Type codes are plain ints with no range check.
     */
    private int themeType;
    private int masterPicType;
    private String defaultImage;
    private String indexImage;
    private boolean isApply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public int getMasterPicType() {
        return masterPicType;
    }

    public void setMasterPicType(int masterPicType) {
        this.masterPicType = masterPicType;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    /**
     * The accessor pair is isIsApply and setIsApply, so bean-style tools see a property named
     * isApply, which matches the field name.
     */
    public boolean isIsApply() {
        return isApply;
    }

    public void setIsApply(boolean isApply) {
        this.isApply = isApply;
    }
}
