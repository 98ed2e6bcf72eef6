/*
 * Binds AddressListActivity's refresh layout, recycler view and add button, and sends add-button
 * clicks to add through a debouncing listener. unbind clears the fields, removes the listener and
 * may run only once.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    /**
     * Keeps the add button only so unbind can remove its listener.
     */
    private View view7f0902cb;

    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Lookups start from the window's decor view, which contains the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        // The add button is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sm = null;
        target.rvAddress = null;
        target.tvAdd = null;

        // Removing the listener stops the button from holding the activity through the click
        // handler.
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
    }
}
