/*
 * Carries a change to one form entry between screens as a BaseEvent. It holds the FormListBean, an
 * edit flag, an int type, an optional row position, a school flag and optionally the list as it
 * was before the change. The six constructors cover the combinations of with or without pos,
 * isSchool and the earlier list. Fields that are not passed keep their defaults, and setters allow
 * later changes.
 */
package com.eltatix.businesscircle.event;

import com.eltatix.businesscircle.model.MchFormCreateModel.FormListBean;
import com.eltatix.businesscircle.util.BaseEvent;

import java.util.List;

/**
 * MchForm页的事件刷新
 */

public class MchFormEvent extends BaseEvent {
    private int type;
    private boolean isEdit;
    private FormListBean formListBean;
    /**
     * pos starts at -1, so the constructors without a position leave it at -1 instead of 0. A
     * receiver can test for -1 to learn that no row index was given.
     */
    private int pos=-1;
    private boolean isSchool;
    /**
     * Only the three constructors that take this list, or setListBeansBefor, fill it. In every
     * other case it is null, so a receiver must check it before use.
     */
    private List<FormListBean> listBeansBefor;//原来的数据


    public MchFormEvent(boolean isEdit, int type, int pos, FormListBean formListBean) {
        this.isEdit = isEdit;
        this.type = type;
        this.pos = pos;
        this.formListBean = formListBean;
    }

    public MchFormEvent(boolean isEdit, int type, int pos, FormListBean formListBean, List<FormListBean> listBeansBefor) {
        this.isEdit = isEdit;
        this.type = type;
        this.pos = pos;
        this.formListBean = formListBean;
        this.listBeansBefor = listBeansBefor;
    }

    /**
     * No pos argument is taken here, so pos keeps its initial -1.
     */
    public MchFormEvent(boolean isEdit, int type, FormListBean formListBean) {
        this.isEdit = isEdit;
        this.type = type;
        this.formListBean = formListBean;
    }

    public MchFormEvent(boolean isEdit, int type, FormListBean formListBean, List<FormListBean> listBeansBefor) {
        this.isEdit = isEdit;
        this.type = type;
        this.formListBean = formListBean;
        this.listBeansBefor = listBeansBefor;
    }

    /**
     * isSchool is set only by the two constructors that take it, or by setSchool. Otherwise it
     * stays false.
     */
    public MchFormEvent(boolean isEdit, boolean isSchool, int type, int pos, FormListBean formListBean) {
        this.isEdit = isEdit;
        this.isSchool = isSchool;
        this.type = type;
        this.pos = pos;
        this.formListBean = formListBean;
    }

    public MchFormEvent(boolean isEdit, boolean isSchool, int type, int pos, FormListBean formListBean, List<FormListBean> listBeansBefor) {
        this.isEdit = isEdit;
        this.isSchool = isSchool;
        this.type = type;
        this.pos = pos;
        this.formListBean = formListBean;
        this.listBeansBefor = listBeansBefor;
    }

    public List<FormListBean> getListBeansBefor() {
        return listBeansBefor;
    }

    public void setListBeansBefor(List<FormListBean> listBeansBefor) {
        this.listBeansBefor = listBeansBefor;
    }

    public boolean isSchool() {
        return isSchool;
    }

    public void setSchool(boolean school) {
        isSchool = school;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FormListBean getFormListBean() {
        return formListBean;
    }

    public void setFormListBean(FormListBean formListBean) {
        this.formListBean = formListBean;
    }
}
