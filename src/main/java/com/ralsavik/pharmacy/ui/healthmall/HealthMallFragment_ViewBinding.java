/*
 * Binds HealthMallFragment's annotated views from the given root view and routes clicks on
 * tv_search and re_search to its searchType() and search() methods through debouncing listeners;
 * unbind() clears those fields and listeners again.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthMallFragment_ViewBinding implements Unbinder {
    private HealthMallFragment target;

    private View viewTvSearch;
    private View viewReSearch;

    public HealthMallFragment_ViewBinding(final HealthMallFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail with a message naming the field when an id is missing from
        // the layout, so a layout change shows up at bind time.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchType'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Clicked views are kept so unbind() can remove their listeners.
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchType();
            }
        });
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.re_search, "method 'search'");
        viewReSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        HealthMallFragment target = this.target;
        // A second unbind() throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvTips = null;
        target.tvSearch = null;
        target.sm = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewReSearch.setOnClickListener(null);
        viewReSearch = null;
    }
}
