/*
 * Binds a SureCancelDialog's title, description and two buttons from the source view, sending
 * cancel clicks to close and confirm clicks to sure. Both button views are kept so that unbind can
 * detach their listeners, after which it nulls all four fields; calling unbind again throws.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class SureCancelDialog_ViewBinding implements Unbinder {
  private SureCancelDialog target;

  private View view2131296986;

  private View view2131297114;

  /**
   * Looks views up under the dialog's decor view, so the content view must already be set.
   */
  public SureCancelDialog_ViewBinding(SureCancelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureCancelDialog_ViewBinding(final SureCancelDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // tv_cancel is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'close'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296986 = view;
    // The debouncing listener drops a click that comes before the previous one has been released,
    // so one tap cannot run close twice.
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
  }

  @Override
  public void unbind() {
    SureCancelDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvCancel = null;
    target.tvSure = null;

    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
