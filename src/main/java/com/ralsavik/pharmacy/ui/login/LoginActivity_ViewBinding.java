/*
 * Connects LoginActivity's annotated fields and click methods to views found under a root view,
 * using ButterKnife's helpers. The constructor looks up each required id, casts and assigns views
 * to the activity's fields, and installs a DebouncingOnClickListener that forwards to the matching
 * method. It keeps each clickable view so its listener can be removed later. unbind reverses this
 * by clearing the activity's fields and detaching every listener, and it may run only once.
 */
package com.ralsavik.pharmacy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind detects that and throws.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach their click listeners, which hold the activity.
   */
  private View tvVerView;
  private View imgVerView;
  private View tvRegPassView;
  private View tvRegPhoneView;
  private View tvSwitchPassView;
  private View tvSwitchPhoneView;
  private View tvLoginPassView;
  private View tvLoginPhoneView;
  private View tvForgetPassView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVer = Utils.findRequiredViewAsType(source, R.id.edit_ver, "field 'editVer'", EditText.class);
    View view;
    // One lookup serves both the tvVer field and the tvVer() click handler. The description string
    // names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_ver, "field 'tvVer' and method 'tvVer'");
    target.tvVer = Utils.castView(view, R.id.tv_ver, "field 'tvVer'", TextView.class);
    tvVerView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread resets it, so
    // a fast double tap triggers tvVer() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVer();
      }
    });
    target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_ver, "field 'imgVer' and method 'imgVer'");
    target.imgVer = Utils.castView(view, R.id.img_ver, "field 'imgVer'", ImageView.class);
    imgVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgVer();
      }
    });
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.groupPhone = Utils.findRequiredViewAsType(source, R.id.group_phone, "field 'groupPhone'", Group.class);
    target.groupPass = Utils.findRequiredViewAsType(source, R.id.group_pass, "field 'groupPass'", Group.class);
    // tv_reg_pass and tv_reg_phone each get their own listener, and both call register().
    view = Utils.findRequiredView(source, R.id.tv_reg_pass, "method 'register'");
    tvRegPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_phone, "method 'register'");
    tvRegPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_pass, "method 'switchPass'");
    tvSwitchPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_phone, "method 'switchPhone'");
    tvSwitchPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pass, "method 'loginPass'");
    tvLoginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'loginPhone'");
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'pass'");
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Read into a local before clearing the field so the nulling below still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editVer = null;
    target.tvVer = null;
    target.editImg = null;
    target.imgVer = null;
    target.editPass = null;
    target.groupPhone = null;
    target.groupPass = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvVerView.setOnClickListener(null);
    tvVerView = null;
    imgVerView.setOnClickListener(null);
    imgVerView = null;
    tvRegPassView.setOnClickListener(null);
    tvRegPassView = null;
    tvRegPhoneView.setOnClickListener(null);
    tvRegPhoneView = null;
    tvSwitchPassView.setOnClickListener(null);
    tvSwitchPassView = null;
    tvSwitchPhoneView.setOnClickListener(null);
    tvSwitchPhoneView = null;
    tvLoginPassView.setOnClickListener(null);
    tvLoginPassView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
  }
}
