/*
 * Carries the single name shown for one entry of the category list.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 分类列表（找药）里一项的内容，只有名称。
 */
public class Bean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
