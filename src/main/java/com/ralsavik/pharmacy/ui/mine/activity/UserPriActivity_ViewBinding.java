/*
 * Connects UserPriActivity's pdf field to the PDFView with id pdf, and clears that field again in
 * unbind().
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralsavik.pharmacy.R;

public class UserPriActivity_ViewBinding implements Unbinder {
    private UserPriActivity target;

    public UserPriActivity_ViewBinding(UserPriActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UserPriActivity_ViewBinding(UserPriActivity target, View source) {
        this.target = target;

        // Throws if no view with this id is in source or if it is not a PDFView.
        target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf'", PDFView.class);
    }


    @Override
    public void unbind() {
        UserPriActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind() call fail at the check above.
        this.target = null;
        target.pdf = null;
    }
}
