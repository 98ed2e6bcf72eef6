/*
 * Binds CategoryListActivity's refresh layout and grid fields to views found by id, either in the
 * activity's window or under a given root view, and nulls them again on unbind.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Without a root view, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
    this.target = target;

    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryListActivity target = this.target;
    // unbind works once: the target is cleared after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sm = null;
    target.rvCategory = null;
  }
}
