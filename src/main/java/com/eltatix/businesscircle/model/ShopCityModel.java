package com.eltatix.businesscircle.model;

import java.util.List;

/**
 * Tree node of regions: sub holds child nodes of the same type, and the tree ends where sub is
 * null or empty.
 */
public class ShopCityModel {
    private String code;
    private String name;
    private List<ShopCityModel> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ShopCityModel> getSub() {
        return sub;
    }
}
