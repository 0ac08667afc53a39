/*
 * A two-level industry entry: an id and name with a list of SubBean children, each with its own id
 * and name.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class IndustrySecondModel {
    private String id;
    private String name;
    /**
     * Null unless filled from outside, since nothing here creates the list.
     */
    private List<SubBean> sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
