/*
 * Connects ShoppingCartFragment's view fields and click handlers to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks each id up in source, stores the typed
 * views in the fragment's fields, and hooks edit, choose, delete and pay to four clickable views
 * that it also keeps. unbind clears the fragment's fields and detaches those four listeners, and
 * works once per binding.
 */
package com.ralsavik.pharmacy.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings are already cleared.
   */
  private ShoppingCartFragment target;

  /**
   * Held only so unbind can remove the click listeners; the delete and pay views get no field in
   * the fragment.
   */
  private View tvEditView;
  private View llChooseView;
  private View tvDeleteView;
  private View tvPayView;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the tvEdit field and the edit click, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops clicks that follow one another too closely, so a quick double
    // tap does not run edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.llCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_cart_edit, "field 'llCartEdit'", LinearLayout.class);
    target.llCartPay = Utils.findRequiredViewAsType(source, R.id.ll_cart_pay, "field 'llCartPay'", LinearLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'choose'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'delete'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.sm = null;
    target.tvEdit = null;
    target.tvTotal = null;
    target.ivChoose = null;
    target.llCartEdit = null;
    target.llCartPay = null;
    target.rvCart = null;
    target.llChoose = null;

    // Each anonymous listener captures the fragment, so clearing it stops the views from keeping
    // the fragment reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
