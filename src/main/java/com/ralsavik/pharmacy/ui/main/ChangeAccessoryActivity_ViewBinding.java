/*
 * Binds six views of the change-accessory screen to fields of a ChangeAccessoryActivity, with no
 * click listeners, and nulls those fields again on unbind.
 */
package com.ralsavik.pharmacy.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class ChangeAccessoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ChangeAccessoryActivity target;

  public ChangeAccessoryActivity_ViewBinding(ChangeAccessoryActivity target) {
    // Searches the whole window, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAccessoryActivity_ViewBinding(ChangeAccessoryActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing from the layout or the view is of a
    // different type.
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rvMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rvMedicine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeAccessoryActivity target = this.target;
    // Nulling the target first means only the first call clears the fields, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.flTitle = null;
    target.rvMedicine = null;
  }
}
