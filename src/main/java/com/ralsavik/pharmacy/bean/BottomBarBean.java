/*
 * Holds one bottom tab, its label and its icon resource, both fixed at construction with no
 * setters.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 底部导航的一项：名称和图标（选中/未选中的 selector 资源id）。
 */
public class BottomBarBean {

    private String name;
    private int des;

    public BottomBarBean(String name, int des) {
        this.name = name;
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public int getDes() {
        return des;
    }
}
