// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.SectionEntity),
// not served by any registry here: written from the app's callers, only the members they use.
package com.chad.library.adapter.base.entity;

/**
 * 分组列表的一行：要么是组头（isHeader + header），要么是一个条目（t）。
 * BaseSectionQuickAdapter 按 isHeader 选择行类型。
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
