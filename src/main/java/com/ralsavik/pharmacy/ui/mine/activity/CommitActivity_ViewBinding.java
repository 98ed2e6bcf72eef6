/*
 * Wires CommitActivity's fields to the views with matching ids under a source view, and runs
 * commit when tv_commit is clicked. Each lookup throws if its view is missing or of another type.
 * unbind nulls every bound field and detaches the click listener. It may run only once.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.weight.CustomRatingBar;

public class CommitActivity_ViewBinding implements Unbinder {
  private CommitActivity target;

  private View tvCommitView;

  public CommitActivity_ViewBinding(CommitActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommitActivity_ViewBinding(final CommitActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once because this view is both the tvCommit field and the click target. It is also
    // kept in tvCommitView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // next queued task, so a fast double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.etCommit = Utils.findRequiredViewAsType(source, R.id.et_commit, "field 'etCommit'", EditText.class);
    target.crbService = Utils.findRequiredViewAsType(source, R.id.crb_service, "field 'crbService'", CustomRatingBar.class);
    target.crbSendGoods = Utils.findRequiredViewAsType(source, R.id.crb_send_goods, "field 'crbSendGoods'", CustomRatingBar.class);
    target.crbLogistics = Utils.findRequiredViewAsType(source, R.id.crb_logistics, "field 'crbLogistics'", CustomRatingBar.class);
    target.crbPacket = Utils.findRequiredViewAsType(source, R.id.crb_packet, "field 'crbPacket'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    CommitActivity target = this.target;
    // Once target has been cleared, a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.flTitle = null;
    target.etCommit = null;
    target.crbService = null;
    target.crbSendGoods = null;
    target.crbLogistics = null;
    target.crbPacket = null;

    // Clearing the listener drops the reference to the activity that the view would otherwise keep
    // through it.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
