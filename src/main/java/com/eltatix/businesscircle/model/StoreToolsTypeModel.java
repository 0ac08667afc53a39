/*
 * Holder for three int values for icon, name and description, each stored and returned unchanged
 * by its setter and getter; a new instance has all three at 0.
 */
package com.eltatix.businesscircle.model;

/**
 * 描述：门店工具
 */
public class StoreToolsTypeModel {

    private int toolsIcon;
    private int toolsName;
    private int toolsDescribe;

    public int getToolsIcon() {
        return toolsIcon;
    }

    public void setToolsIcon(int toolsIcon) {
        this.toolsIcon = toolsIcon;
    }

    public int getToolsName() {
        return toolsName;
    }

    public void setToolsName(int toolsName) {
        this.toolsName = toolsName;
    }

    public int getToolsDescribe() {
        return toolsDescribe;
    }

    public void setToolsDescribe(int toolsDescribe) {
        this.toolsDescribe = toolsDescribe;
    }
}
