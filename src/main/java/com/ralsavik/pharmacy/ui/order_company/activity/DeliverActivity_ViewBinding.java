/*
 * Attaches DeliverActivity's text fields to their views and sends clicks on tv_choose and
 * tv_commit to choose and commit. unbind undoes all of this.
 */
package com.ralsavik.pharmacy.ui.order_company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  /**
   * view7f0902de and view7f0902e2 hold the tv_choose and tv_commit views so that unbind can remove
   * their click listeners.
   */
  private View view7f0902de;

  private View view7f0902e2;

  /**
   * When no view is given, the activity window's decor view is the root searched for every id.
   */
  public DeliverActivity_ViewBinding(DeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'choose'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view7f0902de = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so rapid taps do not
    // start several courier fetches or submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    // tv_commit has no field in the activity, only a method binding, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    DeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvChoose = null;
    target.editNumber = null;

    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
