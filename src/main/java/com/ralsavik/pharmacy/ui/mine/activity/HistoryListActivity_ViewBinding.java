/*
 * Fills HistoryListActivity's refresh layout and list fields from the views under its window and
 * clears them again in unbind(). It registers no listeners, and a second unbind() throws
 * IllegalStateException.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryListActivity_ViewBinding implements Unbinder {
    private HistoryListActivity target;

    /**
     * Searches under the decor view, so the activity's layout must already be set.
     */
    public HistoryListActivity_ViewBinding(HistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
        this.target = target;

        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sm = null;
        // Nulling these fields drops the activity's hold on the views.
        target.rv = null;
    }
}
