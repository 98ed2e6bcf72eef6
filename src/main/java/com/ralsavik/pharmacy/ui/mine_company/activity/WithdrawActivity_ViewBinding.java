/*
 * Connects WithdrawActivity's view fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each id under the source view and fails if one is
 * missing or has the wrong type. tv_all and tv_btn get debounced click listeners that call all()
 * and btn(), and their views are kept so that unbind() can remove those listeners.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View tvAllView;

  private View btnView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'all'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'btn'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.tvAll = null;
    target.tvUseMoney = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
