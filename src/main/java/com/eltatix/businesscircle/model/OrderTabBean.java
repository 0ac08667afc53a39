/*
 * Immutable tab entry that pairs a label with an id, both fixed at construction.
 */
package com.eltatix.businesscircle.model;

public class OrderTabBean {
    private String name;
    private int id;

    public OrderTabBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
