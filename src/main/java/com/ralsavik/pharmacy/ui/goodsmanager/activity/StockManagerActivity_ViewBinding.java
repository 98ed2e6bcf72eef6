/*
 * Binds StockManagerActivity's rv and sm fields to their layout views by id, throwing if either is
 * missing or has the wrong type. unbind nulls both and throws if it is called a second time.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockManagerActivity_ViewBinding implements Unbinder {
  private StockManagerActivity target;

  public StockManagerActivity_ViewBinding(StockManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockManagerActivity_ViewBinding(StockManagerActivity target, View source) {
    this.target = target;

    // No listeners are attached, so there are no view fields to keep and unbind only clears the
    // activity's fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StockManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sm = null;
  }
}
