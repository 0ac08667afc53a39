/*
 * Carries a pushed message's flag, type, args and ext as given; having no getters, they are read
 * back only through toString.
 */
package com.eltatix.businesscircle.event;

import com.eltatix.businesscircle.util.BaseEvent;

/**
 * 推送消息已展示的事件: the push's type, args and ext, posted (sticky) when a notification is shown.
 */
public class MessagePushEvent extends BaseEvent {
    private boolean messagePushEvent;
    private int type;
    private String args;
    private String ext;

    /**
     * Values are stored as passed; null args or ext print as null.
     */
    public MessagePushEvent(boolean messagePushEvent, int type, String args, String ext) {
        this.messagePushEvent = messagePushEvent;
        this.type = type;
        this.args = args;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "MessagePushEvent{messagePushEvent=" + messagePushEvent + ", type=" + type + ", args='" + args
                + "', ext='" + ext + "'}";
    }
}
