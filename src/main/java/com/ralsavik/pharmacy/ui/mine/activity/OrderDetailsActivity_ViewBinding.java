/*
 * Connects an OrderDetailsActivity to its views. The constructor looks up nineteen views by id and
 * stores them in the activity's fields. Seven of them also get a debounced listener that passes
 * the tapped view to the activity's click method. This object keeps its own references to those
 * seven views so that unbind can remove the listeners after it has nulled the activity's fields.
 * unbind may run only once, and a second call throws.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

/**
 * Binds OrderDetailsActivity's views from activity_order_details and routes the seven order
 * buttons to click(View), passing the tapped view. unbind() reverses both.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind nulls it first, and that null is how a
     * repeated call is detected.
     */
    private OrderDetailsActivity target;

    /**
     * The seven clickable views are held here, apart from the activity's fields, so that unbind
     * can detach their listeners even after those fields are nulled.
     */
    private View tvOrderCancelView;
    private View tvCommitOrderView;
    private View tvPayOrderView;
    private View tvReturnView;
    private View tvSendGoodsView;
    private View tvReceiveGoodsView;
    private View tvLogisticsView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * are found.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the quoted field when its id is
     * missing or the view has another type. The layout must therefore contain every id used below.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity field, saved
        // for unbind, and then given its listener.
        View view;
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        // Fetched as a plain View first because the same object is needed three ways: cast into
        // the field, kept for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'click'");
        target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
        tvOrderCancelView = view;
        // The debounce ignores further clicks until a re-enable it posts to the main thread has
        // run. A fast double tap therefore reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven buttons share click, which receives the tapped view p0 and must tell
                // them apart by its id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'click'");
        target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        tvCommitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'click'");
        target.tvPayOrder = Utils.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
        tvPayOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'click'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        tvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'click'");
        target.tvSendGoods = Utils.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
        tvSendGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive_goods, "field 'tvReceiveGoods' and method 'click'");
        target.tvReceiveGoods = Utils.castView(view, R.id.tv_receive_goods, "field 'tvReceiveGoods'", TextView.class);
        tvReceiveGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'click'");
        target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        tvLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These eight are plain fields here with no listener, including the return agree/refuse
        // and refuse-receive texts. ReturnOrderDetailsActivity's binding wires those same ids to
        // actions.
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
        target.tvReturnAgree = Utils.findRequiredViewAsType(source, R.id.tv_return_agree, "field 'tvReturnAgree'", TextView.class);
        target.tvReturnRefuse = Utils.findRequiredViewAsType(source, R.id.tv_return_refuse, "field 'tvReturnRefuse'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvRefuseReceive = Utils.findRequiredViewAsType(source, R.id.tv_refuse_receive, "field 'tvRefuseReceive'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a second unbind reaches the throw above instead of
        // working on nulled fields.
        this.target = null;

        // Drops the activity's references to the views. Activity code that reads these fields
        // after unbind gets null.
        target.flTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rvOrder = null;
        target.tvOrderCancel = null;
        target.tvCommitOrder = null;
        target.tvPayOrder = null;
        target.tvReturn = null;
        target.tvSendGoods = null;
        target.tvReceiveGoods = null;
        target.tvLogistics = null;
        target.llOrderStatus = null;
        target.tvTime = null;
        target.viewStatus = null;
        target.tvReturnAgree = null;
        target.tvReturnRefuse = null;
        target.tvDetails = null;
        target.tvRefuseReceive = null;
        target.tvCommit = null;

        // Listeners are removed through the saved views because the activity fields were just
        // nulled. Each listener captures the activity, so leaving them attached would keep it
        // reachable from the views.
        tvOrderCancelView.setOnClickListener(null);
        tvOrderCancelView = null;
        tvCommitOrderView.setOnClickListener(null);
        tvCommitOrderView = null;
        tvPayOrderView.setOnClickListener(null);
        tvPayOrderView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvSendGoodsView.setOnClickListener(null);
        tvSendGoodsView = null;
        tvReceiveGoodsView.setOnClickListener(null);
        tvReceiveGoodsView = null;
        tvLogisticsView.setOnClickListener(null);
        tvLogisticsView = null;
    }
}
