/*
 * Holds one region entry, with a code, a name and a parent id, for use as a row in a picker view.
 * Each String getter turns a null into "", and the picker label is the name.
 */
package com.eltatix.businesscircle.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省市区
 */
public class ProvinceCityModel implements IPickerViewData {
    private String code;
    private String name;
    private String parentID;

    public String getCode() {
        // A missing code reads as "", so callers comparing codes never get a NullPointerException
        // from this getter.
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentID() {
        return parentID == null ? "" : parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
