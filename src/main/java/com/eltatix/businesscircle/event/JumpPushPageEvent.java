/*
 * Carries a request to open the promotion page as a BaseEvent holding a flag, an int type and
 * optional args and ext strings. The four constructors set different subsets of these fields, and
 * the omitted fields stay 0 or null. Setters let a receiver or sender change any field later.
 */
package com.eltatix.businesscircle.event;

import com.eltatix.businesscircle.util.BaseEvent;

/**
 * 跳转到推广页面
 */

public class JumpPushPageEvent extends BaseEvent {
    /**
     * The field has no initializer, but every constructor sets it explicitly.
     */
    private boolean backPageEvent;
    private int type;
    private String args;
    private String ext;//额外的状态

    public JumpPushPageEvent(boolean backPageEvent) {
        this.backPageEvent = backPageEvent;
    }

    public JumpPushPageEvent(boolean backPageEvent, int type, String args, String ext) {
        this.backPageEvent = backPageEvent;
        this.type = type;
        this.args = args;
        this.ext = ext;
    }

    public JumpPushPageEvent(boolean backPageEvent, int type) {
        this.backPageEvent = backPageEvent;
        this.type = type;
    }

    /**
     * Sets ext without args, so args stays null for this form.
     */
    public JumpPushPageEvent(boolean backPageEvent, int type, String ext) {
        this.backPageEvent = backPageEvent;
        this.type = type;
        this.ext = ext;
    }

    public boolean isBackPageEvent() {
        return backPageEvent;
    }

    public void setBackPageEvent(boolean backPageEvent) {
        this.backPageEvent = backPageEvent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
