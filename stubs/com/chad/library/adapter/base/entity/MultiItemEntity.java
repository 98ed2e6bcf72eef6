// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// not served by any registry here: written from the app's callers, only the members they use.
package com.chad.library.adapter.base.entity;

/**
 * 多布局列表的条目：getItemType 的值选出 BaseMultiItemQuickAdapter.addItemType 登记的布局。
 */
public interface MultiItemEntity {
    int getItemType();
}
