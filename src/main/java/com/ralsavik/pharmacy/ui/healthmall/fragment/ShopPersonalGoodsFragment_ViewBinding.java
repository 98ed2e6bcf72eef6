/*
 * Connects ShopPersonalGoodsFragment to its layout. The constructor finds each required view by
 * id, casts it into the fragment's fields, and attaches click listeners on the three sort tabs
 * that call zh, price and xl. The tab views are kept so that unbind can detach their listeners.
 * unbind also clears the fragment's view fields and may run only once.
 */
package com.ralsavik.pharmacy.ui.healthmall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopPersonalGoodsFragment_ViewBinding implements Unbinder {
  private ShopPersonalGoodsFragment target;

  private View viewSortZh;

  private View viewSortPrice;

  private View viewSortXl;

  public ShopPersonalGoodsFragment_ViewBinding(final ShopPersonalGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field, when the id is absent from
    // the inflated layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_zh, "field 'tvSortZh' and method 'zh'");
    target.tvSortZh = Utils.castView(view, R.id.tv_sort_zh, "field 'tvSortZh'", TextView.class);
    viewSortZh = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not toggle a sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'price'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.price();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_xl, "field 'tvSortXl' and method 'xl'");
    target.tvSortXl = Utils.castView(view, R.id.tv_sort_xl, "field 'tvSortXl'", TextView.class);
    viewSortXl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xl();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopPersonalGoodsFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sm = null;
    target.tvSortZh = null;
    target.tvSortPrice = null;
    target.tvSortXl = null;
    target.imgIcon = null;

    viewSortZh.setOnClickListener(null);
    viewSortZh = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSortXl.setOnClickListener(null);
    viewSortXl = null;
  }
}
