/*
 * Connects SearchActivity to its layout. It fills the search box and history list fields and
 * routes taps on the search and clear buttons to search() and clean(). unbind() nulls the fields
 * and removes both listeners, and a second unbind() throws IllegalStateException.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewTvSearch;
    private View viewTvClean;

    /**
     * Looks views up under the window's decor view, so the activity's layout must be set first.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        viewTvSearch = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one goods list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'clean'");
        viewTvClean = view;
        // Debounced the same way, so a double tap does not send the clear request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.rvHistory = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvClean.setOnClickListener(null);
        viewTvClean = null;
    }
}
