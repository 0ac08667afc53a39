/*
 * Holds one cashier's user id, name, phone and disabled flag, all read-only.
 */
package com.eltatix.businesscircle.model;

public class CashierManagementModel {
    private int userId;
    private String name;
    private String phone;
    private boolean disable;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isDisable() {
        return disable;
    }
}
