/*
 * Selectable region entry with a name, a money value kept as text, and three independent flags
 * (selected, distinction, revealSelect). Being Serializable, the whole state, flags included,
 * survives Java serialization.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;

public class Province implements Serializable {
    private String name;
    /**
     * Money is a String, so any arithmetic needs parsing, and the text may be null.
     */
    private String money;
    private boolean selected;
    private boolean distinction;
    private boolean revealSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDistinction() {
        return distinction;
    }

    public void setDistinction(boolean distinction) {
        this.distinction = distinction;
    }

    public boolean isRevealSelect() {
        return revealSelect;
    }

    public void setRevealSelect(boolean revealSelect) {
        this.revealSelect = revealSelect;
    }
}
