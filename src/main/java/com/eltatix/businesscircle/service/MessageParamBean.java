package com.eltatix.businesscircle.service;

/**
 * Custom content of a push notification (JSON): the message type, which picks the screen to open,
 * and the arguments that screen needs.
 */
public class MessageParamBean {

    private int type;
    private String args;
    private String ext;

    public int getType() {
        return type;
    }

    public String getArgs() {
        return args;
    }

    public String getExt() {
        return ext;
    }
}
