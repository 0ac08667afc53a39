/*
 * A Serializable holder for one template's settings: id, name, default and free-delivery flags, a
 * special-region price, a list of regions, a map of per-region values, and a separate key/value
 * pair. Only setId and setTempName check their input. Every other setter stores exactly what it is
 * given, null included.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 物流模板
 */

public class Logisticstemp implements Serializable {

    /**
     * key and value are independent of id and tempName, and nothing keeps them in sync.
     */
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private int id;
    private boolean isDefault;
    //是否免运费
    private boolean isFreeDelivery;
    private String createTime;
    //特殊地区价格
    private double tempFarPrice;
    //指定地区集合
    private List<String> tempFar;
    //地区邮费配置集合
    private HashMap<String,Object> tempValue;

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        // Rejects null and "" with IllegalArgumentException. A whitespace-only name such as " "
        // passes, because only isEmpty is checked.
        if (tempName == null || tempName.isEmpty()) {
            throw new IllegalArgumentException("TempName cannot be null or empty");
        }
        this.tempName = tempName;
    }

    private String tempName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Accepts -1 and upward, so -1 from LogisticsType.ALL is allowed. An id of -2 throws
        // IllegalArgumentException and leaves the previous id unchanged.
        if (id < -1) {
            throw new IllegalArgumentException("Invalid id: " + id);
        }
        this.id = id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isFreeDelivery() {
        return isFreeDelivery;
    }

    public void setFreeDelivery(boolean freeDelivery) {
        isFreeDelivery = freeDelivery;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getTempFarPrice() {
        return tempFarPrice;
    }

    public void setTempFarPrice(double tempFarPrice) {
        this.tempFarPrice = tempFarPrice;
    }

    public List<String> getTempFar() {
        return tempFar;
    }

    public void setTempFar(List<String> tempFar) {
        this.tempFar = tempFar;
    }

    /**
     * The map and the tempFar list are stored by reference. Java serialization of this object
     * writes them too, so their contents must also be serializable, or writing throws
     * NotSerializableException.
     */
    public HashMap<String,Object> getTempValue() {
        return tempValue;
    }

    public void setTempValue(HashMap<String,Object> tempValue) {
        this.tempValue = tempValue;
    }
}
