/*
 * Connects a PayOrderActivity to its layout. The constructor puts the list and total views into
 * the activity's fields and routes taps on the commit-order button to commit(). unbind() clears
 * the fields and removes the listener again, and it may be called only once per binding.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;

    private View viewTvCommitOrder;

    /**
     * This constructor searches under the window's decor view, so the layout must already be set
     * or the required-view lookups fail.
     */
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The button is kept in a field only so that unbind() can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'commit'");
        viewTvCommitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // A second unbind() throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvTotal = null;

        viewTvCommitOrder.setOnClickListener(null);
        viewTvCommitOrder = null;
    }
}
