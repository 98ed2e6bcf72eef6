/*
 * Binds DrugSalesListActivity's views and click handlers to its layout. The constructor finds each
 * required view by id and stores the tab labels, sort button, icon, list and refresh layout in the
 * activity. It gives the two tabs and the sort button debouncing listeners that call all, month
 * and px, and keeps those three views so unbind can remove their listeners. unbind clears the
 * target before anything else, so a second call throws IllegalStateException, and then nulls every
 * bound field.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrugSalesListActivity_ViewBinding implements Unbinder {
  private DrugSalesListActivity target;

  private View tvAllView;

  private View tvMonthView;

  private View tvPxBtnView;

  public DrugSalesListActivity_ViewBinding(DrugSalesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugSalesListActivity_ViewBinding(final DrugSalesListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast, so the same View
    // object is stored in the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_xl, "field 'tvAll' and method 'all'");
    target.tvAll = Utils.castView(view, R.id.tv_all_xl, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_xl, "field 'tvMonth' and method 'month'");
    target.tvMonth = Utils.castView(view, R.id.tv_month_xl, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.month();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_px_btn, "field 'tvPxBtn' and method 'px'");
    target.tvPxBtn = Utils.castView(view, R.id.tv_px_btn, "field 'tvPxBtn'", TextView.class);
    tvPxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.px();
      }
    });
    // Views used only as fields are found and typed in one call and get no listener.
    target.imgPx = Utils.findRequiredViewAsType(source, R.id.img_px, "field 'imgPx'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrugSalesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvMonth = null;
    target.tvPxBtn = null;
    target.imgPx = null;
    target.rv = null;
    target.sm = null;

    // Listeners are removed only from the three views kept above, because the other bound views
    // never had one.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvPxBtnView.setOnClickListener(null);
    tvPxBtnView = null;
  }
}
