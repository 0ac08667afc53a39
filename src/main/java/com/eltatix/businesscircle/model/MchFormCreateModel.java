/*
 * The outer class has setters and no getters, so its values leave only through serialization or
 * reflection; each FormListBean can be both built and read.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

/**
 * The body of a new collection form: its title, description, fixed amount (0 when the payer types it) and fields.
 */
public class MchFormCreateModel {
    private String title;
    private String description;
    private double amount;
    /**
     * The setter stores the caller's list by reference, not as a copy, so later changes to that
     * list show in this model.
     */
    private List<FormListBean> formList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFormList(List<FormListBean> formList) {
        this.formList = formList;
    }

    public static class FormListBean {
        private String title;
        private int formType;
        private List<String> options;
        /**
         * Accessed through isIsMaster and setIsMaster; bean tools derive the property name from
         * these accessor names, so renaming them changes what such tools see.
         */
        private boolean isMaster;

        /**
         * Leaves title and options null, formType 0 and isMaster false until the setters fill
         * them.
         */
        public FormListBean() {
        }

        /**
         * Keeps the options list by reference, so a caller that later edits its list also changes
         * this field.
         */
        public FormListBean(String title, int formType, List<String> options, boolean isMaster) {
            this.title = title;
            this.formType = formType;
            this.options = options;
            this.isMaster = isMaster;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFormType() {
            return formType;
        }

        public void setFormType(int formType) {
            this.formType = formType;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }
    }
}
