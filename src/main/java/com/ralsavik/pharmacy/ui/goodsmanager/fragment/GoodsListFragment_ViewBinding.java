/*
 * Connects GoodsListFragment's annotated fields and click handlers to the views in its inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source and stores the
 * view on the fragment. For the three sort tabs it also installs a click listener that calls zh,
 * price or xl. unbind clears those fields and listeners and may run only once.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  private View zhClickView;
  private View priceClickView;
  private View xlClickView;

  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is missing
    // from the layout, so a renamed id fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.tv_sort_zh, "field 'tvSortZh' and method 'zh'");
    target.tvSortZh = Utils.castView(view, R.id.tv_sort_zh, "field 'tvSortZh'", TextView.class);
    zhClickView = view;
    // The debouncing listener ignores a click that comes right after one it has just delivered, so
    // a double tap does not send two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'price'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_xl, "field 'tvSortXl' and method 'xl'");
    target.tvSortXl = Utils.castView(view, R.id.tv_sort_xl, "field 'tvSortXl'", TextView.class);
    xlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xl();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortZh = null;
    target.tvSortPrice = null;
    target.tvSortXl = null;
    target.imgIcon = null;
    target.rvGoods = null;
    target.sm = null;

    // The click views are kept in fields only so their listeners, which hold the fragment, can be
    // removed here.
    zhClickView.setOnClickListener(null);
    zhClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    xlClickView.setOnClickListener(null);
    xlClickView = null;
  }
}
