// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout),
// not served by any registry here: written from the app's callers, only the members they use.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新布局（回调里传给 OnRefreshListener 的类型）。
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** 结束正在进行的刷新；没有刷新时什么也不做 */
    RefreshLayout finishRefresh();
}
