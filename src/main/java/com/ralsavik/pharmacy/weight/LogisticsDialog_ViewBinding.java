/*
 * Binds LogisticsDialog's title and list fields to views found under its window, and clears them
 * again in unbind.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class LogisticsDialog_ViewBinding implements Unbinder {
    private LogisticsDialog target;

    public LogisticsDialog_ViewBinding(LogisticsDialog dialog) {
        // The decor view is the root of the lookup, so setContentView must have run first.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public LogisticsDialog_ViewBinding(LogisticsDialog target, View source) {
        this.target = target;
        // Fails with an error naming the field if the id is absent or belongs to a different view
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsDialog target = this.target;
        // Only one unbind is allowed, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.rvCategory = null;
    }
}
