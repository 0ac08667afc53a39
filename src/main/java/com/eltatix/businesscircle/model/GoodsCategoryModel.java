/*
 * A category's string id and name, read through two getters.
 */
package com.eltatix.businesscircle.model;

public class GoodsCategoryModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
