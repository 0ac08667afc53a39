/*
 * Selectable option holding an int key, a display string and a checked flag, plus two static
 * factories that build fresh lists of fixed options. Each call to getAreaRange or getDateRange
 * returns a new list with every option unchecked, so toggling isCheck in one list never affects
 * another.
 */
package com.eltatix.businesscircle.model;

import java.util.ArrayList;
import java.util.List;

public class SpecModel {
    private int key;
    private String value;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        // Null becomes an empty string here, but toString prints the raw field, so it can show
        // null.
        if (value == null) {
            return "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SpecModel(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves key at 0, value at null and isCheck at false.
     */
    public SpecModel() {
    }

    public SpecModel(int key, String value, boolean isCheck) {
        this.key = key;
        this.value = value;
        this.isCheck = isCheck;
    }

    public static List<SpecModel> getAreaRange() {
        List<SpecModel> list = new ArrayList<>();
        SpecModel specModel = new SpecModel(1, "全国", false);
        list.add(specModel);
        SpecModel specModel2 = new SpecModel(2, "本省", false);
        list.add(specModel2);
        SpecModel specModel3 = new SpecModel(3, "本市", false);
        list.add(specModel3);
        return list;
    }

    /**
     * Keys here do not follow list order: the five entries carry 4, 5, 2, 3, 1. Keys 2 and 3 also
     * appear in getAreaRange, so a key identifies an option only within the list it came from.
     */
    public static List<SpecModel> getDateRange() {
        List<SpecModel> list = new ArrayList<>();
        SpecModel specModel = new SpecModel(4, "本周", false);
        list.add(specModel);
        SpecModel specModel1 = new SpecModel(5, "上周", false);
        list.add(specModel1);
        SpecModel specModel2 = new SpecModel(2, "本月", false);
        list.add(specModel2);
        SpecModel specModel3 = new SpecModel(3, "上月", false);
        list.add(specModel3);
        SpecModel specModel4 = new SpecModel(1, "本年", false);
        list.add(specModel4);
        return list;
    }

    @Override
    public String toString() {
        return "SpecModel{" +
                "key=" + key +
                ", value='" + value + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
