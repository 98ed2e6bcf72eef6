/*
 * Looks up the tab strip and pager of an OrderListActivity by id and stores them in its fields.
 * unbind nulls them again and throws if called a second time.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Searches from the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Either lookup throws IllegalStateException if its id is missing or the view is of another
     * type.
     */
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        target.miOrder = Utils.findRequiredViewAsType(source, R.id.mi_order, "field 'miOrder'", MagicIndicator.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miOrder = null;
        target.vpOrder = null;
    }
}
