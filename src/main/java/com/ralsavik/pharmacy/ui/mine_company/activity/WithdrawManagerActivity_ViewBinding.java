/*
 * Binds WithdrawManagerActivity's balance labels, record list and refresh layout by id under the
 * source view, and fails on a missing or mistyped view. It wires img_balance_btn to btn() and
 * tv_commit to commit() through debounced click listeners. Both clickable views are kept in fields
 * so that unbind() can detach their listeners after clearing the activity's view fields.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawManagerActivity_ViewBinding implements Unbinder {
  private WithdrawManagerActivity target;

  private View imgBalanceBtnView;

  private View tvCommitView;

  public WithdrawManagerActivity_ViewBinding(WithdrawManagerActivity target) {
    // The activity form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawManagerActivity_ViewBinding(final WithdrawManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tvWaitMoney'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    // These two views have no field on the activity. Only their listeners and the references kept
    // here link them to it.
    view = Utils.findRequiredView(source, R.id.img_balance_btn, "method 'btn'");
    imgBalanceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawManagerActivity target = this.target;
    // Calling unbind() twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.tvWaitMoney = null;
    target.rv = null;
    target.sm = null;

    imgBalanceBtnView.setOnClickListener(null);
    imgBalanceBtnView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
