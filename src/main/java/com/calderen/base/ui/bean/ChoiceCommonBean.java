/*
 * One option row for ChoiceCommonDialog: a label, a left icon and a text size fixed at
 * construction.
 */
package com.calderen.base.ui.bean;

public class ChoiceCommonBean {
    private final int textSize;
    private String name;
    /**
     * 0 means no icon, since ChoiceCommonDialog passes it as a drawable resource where 0 draws
     * nothing.
     */
    private int iconRes;

    public ChoiceCommonBean(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
