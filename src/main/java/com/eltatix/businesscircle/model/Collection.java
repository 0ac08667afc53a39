/*
 * Carries two flags, isAliBind and isPwd, both false until set through setAliBind and setPwd.
 */
package com.eltatix.businesscircle.model;

public class Collection {
    private boolean isAliBind;
    private boolean isPwd;

    public boolean isAliBind() {
        return isAliBind;
    }

    public boolean isPwd() {
        return isPwd;
    }

    public void setAliBind(boolean aliBind) {
        isAliBind = aliBind;
    }

    public void setPwd(boolean pwd) {
        isPwd = pwd;
    }
}
