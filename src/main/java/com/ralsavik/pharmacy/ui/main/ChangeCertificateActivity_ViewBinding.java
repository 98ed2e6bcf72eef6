/*
 * Looks up each view the activity needs by id, casts it and stores it in the activity's fields. It
 * also wires four clickable views to the activity's onViewClicked. It keeps the target and those
 * four views so that unbind can clear the fields and remove the listeners. unbind may be called
 * only once.
 */
package com.ralsavik.pharmacy.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class ChangeCertificateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private ChangeCertificateActivity target;

    /**
     * Kept only so unbind can detach their click listeners. Despite sharing names with the
     * activity's picker fields, these hold the clicked views themselves.
     */
    private View drugLicenseDateView;
    private View ivDrugLicenseView;
    private View drugQualityCertDateView;
    private View ivDrugQualityCertView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public ChangeCertificateActivity_ViewBinding(ChangeCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeCertificateActivity_ViewBinding(final ChangeCertificateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // description string names the field in that error.
        target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);

        // Each clickable view is found once, cast for its field, kept for unbind, and then given
        // its listener. The one local variable is reused for all four views.
        View view = Utils.findRequiredView(source, R.id.tv_drugLicense_date, "field 'tvDrugLicenseDate' and method 'onViewClicked'");
        target.tvDrugLicenseDate  = Utils.castView(view, R.id.tv_drugLicense_date, "field 'tvDrugLicenseDate'", TextView.class);
        drugLicenseDateView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled and reset, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_drugLicense, "field 'ivDrugLicense' and method 'onViewClicked'");
        target.ivDrugLicense = Utils.castView(view, R.id.iv_drugLicense, "field 'ivDrugLicense'", ImageView.class);
        ivDrugLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_drugQualityCert_date, "field 'tvDrugQualityCertDate' and method 'onViewClicked'");
        target.tvDrugQualityCertDate = Utils.castView(view, R.id.tv_drugQualityCert_date, "field 'tvDrugQualityCertDate'", TextView.class);
        drugQualityCertDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The view with id iv_drugQualityCert is stored in the field named ivDrugQualityCertDate.
        view = Utils.findRequiredView(source, R.id.iv_drugQualityCert, "field 'ivDrugQualityCertDate' and method 'onViewClicked'");
        target.ivDrugQualityCertDate = Utils.castView(view, R.id.iv_drugQualityCert, "field 'ivDrugQualityCertDate'", ImageView.class);
        ivDrugQualityCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying the target to a local first lets the field be cleared up front, so any later
        // call throws instead of clearing the fields again.
        ChangeCertificateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewStatus = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.flTitle = null;

        target.tvDrugLicenseDate = null;
        target.ivDrugLicense = null;
        target.tvDrugQualityCertDate = null;
        target.ivDrugQualityCertDate = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity, so the
        // views no longer hold a reference to it after unbind.
        drugLicenseDateView.setOnClickListener(null);
        drugLicenseDateView = null;

        ivDrugLicenseView.setOnClickListener(null);
        ivDrugLicenseView = null;

        drugQualityCertDateView.setOnClickListener(null);
        drugQualityCertDateView = null;

        ivDrugQualityCertView.setOnClickListener(null);
        ivDrugQualityCertView = null;
    }
}
