/*
 * A menu entry with an icon resource id and a name fixed at construction, plus a dot-badge flag
 * that starts false and can be switched later.
 */
package com.calderen.bean;

import com.calderen.base.bean.BaseBean;

public class MainMenuBean extends BaseBean {
    private final int icon;
    private final String name;
    private boolean showDot;

    public MainMenuBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
