/*
 * Carries a back-or-refresh request between screens as a BaseEvent holding a flag, an int type and
 * optional string args and ext. The five constructors fill different subsets of these fields.
 * Fields that a constructor leaves out keep their defaults of false, 0 or null, and the setters
 * can change any field after creation.
 */
package com.eltatix.businesscircle.event;

import com.eltatix.businesscircle.util.BaseEvent;

/**
 * "返回上一页或刷新"的事件
 */

public class BackPageEvent extends BaseEvent {
    private boolean backPageEvent=false;
    private String args;//参数
    /**
     * type stays 0 unless a constructor or setType supplies it, so a receiver cannot tell an unset
     * type from an explicit 0.
     */
    private int type;
    private String ext;//额外的状态

    /**
     * Only the flag is set here, so args and ext remain null.
     */
    public BackPageEvent(boolean backPageEvent) {
        this.backPageEvent = backPageEvent;
    }

    public BackPageEvent(boolean backPageEvent, int type) {
        this.backPageEvent = backPageEvent;
        this.type = type;
    }

    public BackPageEvent(boolean backPageEvent, String args) {
        this.backPageEvent = backPageEvent;
        this.args = args;
    }

    public BackPageEvent(boolean backPageEvent, String args, int type) {
        this.backPageEvent = backPageEvent;
        this.args = args;
        this.type = type;
    }

    public BackPageEvent(boolean backPageEvent, String args, String ext, int type) {
        this.backPageEvent = backPageEvent;
        this.args = args;
        this.ext = ext;
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBackPageEvent() {
        return backPageEvent;
    }

    public void setBackPageEvent(boolean backPageEvent) {
        this.backPageEvent = backPageEvent;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }
}
