/*
 * Connects AccountManagerActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view by id, stores it in the activity's fields and attaches
 * debouncing click listeners that call add and update. It keeps the two clickable views so that
 * unbind can remove their listeners. unbind nulls the target first, so a second call throws
 * IllegalStateException, and then clears the activity's view fields and both listeners.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  private View imgAddBtnView;

  private View imgUpdateBtnView;

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    // The error text names both the field and the method that need this id, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.img_add_btn, "field 'imgAddBtn' and method 'add'");
    target.imgAddBtn = Utils.castView(view, R.id.img_add_btn, "field 'imgAddBtn'", ImageView.class);
    imgAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_update_btn, "field 'imgUpdateBtn' and method 'update'");
    target.imgUpdateBtn = Utils.castView(view, R.id.img_update_btn, "field 'imgUpdateBtn'", ImageView.class);
    imgUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCompanyName = null;
    target.tvBankNumber = null;
    target.imgAddBtn = null;
    target.imgUpdateBtn = null;

    imgAddBtnView.setOnClickListener(null);
    imgAddBtnView = null;
    imgUpdateBtnView.setOnClickListener(null);
    imgUpdateBtnView = null;
  }
}
