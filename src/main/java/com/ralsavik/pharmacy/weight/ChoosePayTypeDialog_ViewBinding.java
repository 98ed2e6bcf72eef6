/*
 * Wires ChoosePayTypeDialog's annotated fields and click handlers to views inside its window. The
 * constructor looks up each view by id and stores the three icons in the dialog's fields. It also
 * installs debouncing listeners on the three rows and the confirm text, which forward to wx, ali,
 * other and sure. It keeps references to the clicked views so that unbind can detach those
 * listeners and clear the dialog's fields, and unbind may run only once.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class ChoosePayTypeDialog_ViewBinding implements Unbinder {
    private ChoosePayTypeDialog target;

    private View llWxView;
    private View llAliView;
    private View llOtherView;
    private View tvSureView;

    public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog dialog) {
        // The window's decor view is the search root, so the dialog's content view must already be
        // set when this runs.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public ChoosePayTypeDialog_ViewBinding(final ChoosePayTypeDialog target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not an ImageView, and the quoted string names
        // the field in that error.
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'wx'");
        llWxView = view;
        // Debounced, so a second tap that arrives before the first has been released is ignored
        // and the handler does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "method 'ali'");
        llAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ali();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'other'");
        llOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.other();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePayTypeDialog target = this.target;
        // A second unbind fails here instead of passing null views on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivWx = null;
        target.ivAli = null;
        target.ivOther = null;

        llWxView.setOnClickListener(null);
        llWxView = null;
        llAliView.setOnClickListener(null);
        llAliView = null;
        llOtherView.setOnClickListener(null);
        llOtherView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
