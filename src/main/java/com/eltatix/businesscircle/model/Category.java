/*
 * A category with id, name, sort order and one level of children, each an id and name; children
 * stays null unless filled.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class Category {
    private int id;
    private String name;
    private int sort;
    private List<Children> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public List<Children> getChildren() {
        return children;
    }

    public static class Children {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
