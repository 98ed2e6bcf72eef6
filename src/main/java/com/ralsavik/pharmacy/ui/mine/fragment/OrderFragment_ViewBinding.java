/*
 * Binds OrderFragment's rvOrder and sm to views found by id in the given layout, and clears both
 * fields again on unbind.
 */
package com.ralsavik.pharmacy.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind throws because the first sets target to null; after unbind the
        // fragment's view fields are null, which requestData's responseEnd checks for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.sm = null;
    }
}
