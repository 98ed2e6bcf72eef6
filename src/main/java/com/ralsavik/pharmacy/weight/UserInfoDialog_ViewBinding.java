/*
 * Lookups throw when an id is missing or has the wrong type; unbind nulls the dialog's fields,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

/**
 * Binds UserInfoDialog's title, name field and licence image, and routes the image and confirm
 * clicks to img1() and sure().
 */
public class UserInfoDialog_ViewBinding implements Unbinder {
  private UserInfoDialog target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View viewIvImg1;

  private View viewTvSure;

  /**
   * The decor view is the lookup root, so the content view must be set before this runs.
   */
  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Fetched as a plain view first because it carries both the field and the click handler;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'img1'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    viewIvImg1 = view;
    // The debouncing listener ignores further clicks until its re-enable post has run, so a quick
    // double tap calls img1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.ivImg1 = null;

    viewIvImg1.setOnClickListener(null);
    viewIvImg1 = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
