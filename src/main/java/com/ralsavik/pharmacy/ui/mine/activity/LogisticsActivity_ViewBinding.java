/*
 * Binds LogisticsActivity's rv field to the view with id rv under the window's decor view, and
 * unbind() clears it. unbind() may run only once; a second call throws IllegalStateException.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if it is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
