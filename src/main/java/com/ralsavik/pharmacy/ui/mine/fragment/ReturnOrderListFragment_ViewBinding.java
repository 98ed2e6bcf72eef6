/*
 * Looks up the order list and its pull-to-refresh layout in the given source view and stores them
 * in the fragment's fields; unbind clears them again and throws if it runs a second time.
 */
package com.ralsavik.pharmacy.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout from the fragment's root view.
 */
public class ReturnOrderListFragment_ViewBinding implements Unbinder {
    private ReturnOrderListFragment target;

    public ReturnOrderListFragment_ViewBinding(ReturnOrderListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the message names the field.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReturnOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.sm = null;
    }
}
