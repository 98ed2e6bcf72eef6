/*
 * Binds FindMedicineFragment's two RecyclerView fields to rv_left and rv_right in the source view,
 * and fails at construction if either view is missing or of another type; unbind nulls both
 * fields.
 */
package com.ralsavik.pharmacy.ui.find_medicine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class FindMedicineFragment_ViewBinding implements Unbinder {
  private FindMedicineFragment target;

  public FindMedicineFragment_ViewBinding(FindMedicineFragment target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindMedicineFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
  }
}
