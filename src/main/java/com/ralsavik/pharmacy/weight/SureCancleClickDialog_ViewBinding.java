/*
 * Binds a SureCancleClickDialog's four text views from the source view and wires five click
 * targets: description, cancel, sure, ys and user, each to its method on the dialog. All five
 * clicked views are kept so that unbind can detach their listeners after nulling the four fields;
 * a second unbind throws.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class SureCancleClickDialog_ViewBinding implements Unbinder {
  private SureCancleClickDialog target;

  private View view2131297005;

  private View view2131296986;

  private View view2131297114;

  private View view2131297136;

  private View view2131297126;

  /**
   * Searches the dialog's decor view, so setContentView must already have run, as onCreate does
   * before binding.
   */
  public SureCancleClickDialog_ViewBinding(SureCancleClickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureCancleClickDialog_ViewBinding(final SureCancleClickDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_des is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes' and method 'des'");
    target.tvDes = Utils.castView(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    view2131297005 = view;
    // Debounced like the other four, so a quick second tap before the first is released is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.des();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'close'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'sure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    // tv_ys and tv_user only get listeners; the dialog has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'ys'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ys();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'user'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user();
      }
    });
  }

  @Override
  public void unbind() {
    SureCancleClickDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvCancel = null;
    target.tvSure = null;

    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
