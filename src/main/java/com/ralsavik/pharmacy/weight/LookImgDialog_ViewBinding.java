/*
 * Attaches LookImgDialog's three image fields and its confirm handler to views under the dialog's
 * window, and detaches them in unbind.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class LookImgDialog_ViewBinding implements Unbinder {
    private LookImgDialog target;

    private View tvSureView;

    public LookImgDialog_ViewBinding(LookImgDialog dialog) {
        // The search starts at the decor view, which holds the layout only after setContentView.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public LookImgDialog_ViewBinding(final LookImgDialog target, View source) {
        this.target = target;
        target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
        target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
        target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
        View view;
        // Only the confirm view gets a listener. The images are bound as fields with no click
        // handling.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
        tvSureView = view;
        // Debounced, so a second tap that arrives before the first is released does not call sure
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        LookImgDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImg1 = null;
        target.ivImg2 = null;
        target.ivImg3 = null;

        // The stored reference exists so the listener can be removed here, which releases the
        // dialog it holds.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
