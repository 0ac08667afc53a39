/*
 * Pairs an account name with its password string, exposed only through two getters.
 */
package com.eltatix.businesscircle.model;

public class ExperienceAccountModel {
    private String account;
    private String pwd;

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }
}
