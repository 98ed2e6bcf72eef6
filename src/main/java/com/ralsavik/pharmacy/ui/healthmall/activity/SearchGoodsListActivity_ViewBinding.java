/*
 * Connects SearchGoodsListActivity to its layout. It finds the search box, list and refresh layout
 * by id, assigns them to the activity's fields, and routes tv_commit clicks to search(). unbind
 * undoes this once, using the held click view to detach its listener.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsListActivity_ViewBinding implements Unbinder {
    private SearchGoodsListActivity target;

    private View view2131296994;

    public SearchGoodsListActivity_ViewBinding(SearchGoodsListActivity target) {
        // When only the activity is given, the views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodsListActivity_ViewBinding(final SearchGoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'search'");
        view2131296994 = view;
        // The debouncing listener drops a click that follows another too closely, so one tap
        // starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        SearchGoodsListActivity target = this.target;
        // A second unbind throws instead of passing silently, since the target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.rv = null;
        target.sm = null;

        view2131296994.setOnClickListener(null);
        view2131296994 = null;
    }
}
