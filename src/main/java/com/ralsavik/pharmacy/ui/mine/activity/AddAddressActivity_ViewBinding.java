/*
 * Wires AddAddressActivity to its layout. It looks up the five views into the activity's fields
 * and routes clicks on tv_select, iv_choose and tv_commit to select, choose and commit through
 * debouncing listeners. It keeps each clicked view so that unbind, which may run only once, can
 * null the fields and remove the three listeners.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * These three fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View view7f090345;

    private View view7f090171;

    private View view7f0902e2;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // One lookup serves both the field and the click handler, so the view is found first and
        // then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'select'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'choose'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
        // tv_commit has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A repeated unbind throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvSelect = null;
        target.etAddress = null;
        target.ivChoose = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
    }
}
