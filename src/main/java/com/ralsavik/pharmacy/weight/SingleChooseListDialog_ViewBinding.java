/*
 * Binds SingleChooseListDialog's title and list fields to views found under its window, and clears
 * them in unbind.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class SingleChooseListDialog_ViewBinding implements Unbinder {
    private SingleChooseListDialog target;

    public SingleChooseListDialog_ViewBinding(SingleChooseListDialog dialog) {
        // The content view must already be set, because lookups start at the decor view.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public SingleChooseListDialog_ViewBinding(SingleChooseListDialog target, View source) {
        this.target = target;
        // A missing id or a wrong view type raises an error that names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleChooseListDialog target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.rvCategory = null;
    }
}
