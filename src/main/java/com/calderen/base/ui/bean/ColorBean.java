/*
 * Exposes a name through a getter only; with no setter or constructor here, it stays null unless
 * filled from outside.
 */
package com.calderen.base.ui.bean;

public class ColorBean {
    private String name;

    public String getName() {
        return name;
    }
}
