package com.valtaza.imgedit.model;

/**
 * One editor function in the tool list: its mode number, its name and its icon.
 */
public class FuncBean {
    /**
     * All fields are final and set only here, so a bean never changes after it is built.
     */
    private final int func;
    private final String name;
    private final int icon;

    public FuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
        this.icon = icon;
    }

    public int getFunc() {
        return func;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
