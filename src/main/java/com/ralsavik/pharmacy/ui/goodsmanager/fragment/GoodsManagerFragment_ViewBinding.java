/*
 * Binds GoodsManagerFragment's indicator and pager fields to the layout and routes taps on the
 * search area and add button to its search and add methods. unbind clears all of it and throws if
 * called twice.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsManagerFragment_ViewBinding implements Unbinder {
  private GoodsManagerFragment target;

  private View searchClickView;
  private View addClickView;

  public GoodsManagerFragment_ViewBinding(final GoodsManagerFragment target, View source) {
    this.target = target;

    View view;
    target.miOrder = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'miOrder'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpOrder'", ViewPager.class);
    // re_search and tv_add have no matching field, so each view is held only in a local and in a
    // field that unbind uses to detach the click listener.
    view = Utils.findRequiredView(source, R.id.re_search, "method 'search'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miOrder = null;
    target.vpOrder = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
