/*
 * Connects a ReturnOrderDetailsActivity to twenty-one views found by id in its window and gives
 * eight of them debounced click listeners. Three of those buttons call dedicated methods, while
 * the other five share click(View), which receives the tapped view. The eight clickable views are
 * also held in this object's own fields, so unbind can remove their listeners after nulling the
 * activity's fields. unbind throws if it runs twice.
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
 * Binds ReturnOrderDetailsActivity's views from activity_order_details (the layout it shares with
 * OrderDetailsActivity) and wires the return buttons: tv_return_refuse to refuse(), tv_return_agree
 * to agree(), tv_return_cancel to the no-argument cancelOrder(), and tv_return, tv_logistics,
 * tv_refuse_receive, tv_receive_goods and tv_return_goods to click(View). unbind() reverses both.
 */
public class ReturnOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. Null here marks the binding as
     * already cleared.
     */
    private ReturnOrderDetailsActivity target;

    /**
     * One saved reference per wired button, used only by unbind to detach its listener.
     */
    private View tvReturnRefuseView;
    private View tvReturnAgreeView;
    private View tvReturnCancelView;
    private View tvRefuseReceiveView;
    private View tvReturnView;
    private View tvLogisticsView;
    private View tvReceiveGoodsView;
    private View tvReturnGoodsView;

    public ReturnOrderDetailsActivity_ViewBinding(ReturnOrderDetailsActivity target) {
        // The decor view is the search root, so the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every required lookup throws IllegalStateException naming the field when its id is missing
     * or of the wrong type. The layout must therefore contain all twenty-one ids, including
     * tv_return_cancel and tv_return_goods, which OrderDetailsActivity's binding never looks up.
     */
    public ReturnOrderDetailsActivity_ViewBinding(final ReturnOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // These ten are plain fields here, tvCommitOrder, tvPayOrder and tvOrderCancel included.
        // The order-details binding gives those last three click handlers, but this one does not.
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvCommitOrder = Utils.findRequiredViewAsType(source, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
        target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
        // Fetched as a plain View first because the same object is cast into the field, saved for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_return_refuse, "field 'tvReturnRefuse' and method 'refuse'");
        target.tvReturnRefuse = Utils.castView(view, R.id.tv_return_refuse, "field 'tvReturnRefuse'", TextView.class);
        tvReturnRefuseView = view;
        // The debounce drops a tap that arrives before the re-enable it posts to the main thread
        // has run, so a double tap calls refuse only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refuse();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_agree, "field 'tvReturnAgree' and method 'agree'");
        target.tvReturnAgree = Utils.castView(view, R.id.tv_return_agree, "field 'tvReturnAgree'", TextView.class);
        tvReturnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree();
            }
        });
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_return_cancel, "field 'tvReturnCancel' and method 'cancelOrder'");
        target.tvReturnCancel = Utils.castView(view, R.id.tv_return_cancel, "field 'tvReturnCancel'", TextView.class);
        tvReturnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
        // From here on the handlers pass the tapped view p0 to click, so click must branch on its
        // id to tell these five buttons apart.
        view = Utils.findRequiredView(source, R.id.tv_refuse_receive, "field 'tvRefuseReceive' and method 'click'");
        target.tvRefuseReceive = Utils.castView(view, R.id.tv_refuse_receive, "field 'tvRefuseReceive'", TextView.class);
        tvRefuseReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound without a listener here, although OrderDetailsActivity's binding routes
        // tv_send_goods to click.
        target.tvSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'click'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        tvReturnView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_receive_goods, "field 'tvReceiveGoods' and method 'click'");
        target.tvReceiveGoods = Utils.castView(view, R.id.tv_receive_goods, "field 'tvReceiveGoods'", TextView.class);
        tvReceiveGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tv_return_goods is wired by this binding only.
        view = Utils.findRequiredView(source, R.id.tv_return_goods, "field 'tvReturnGoods' and method 'click'");
        target.tvReturnGoods = Utils.castView(view, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
        tvReturnGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReturnOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so a second unbind fails at the check rather than calling
        // setOnClickListener on the nulled saved views.
        this.target = null;

        // Drops the activity's references to the views. Activity code that reads them after unbind
        // gets null.
        target.tvDetails = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.flTitle = null;
        target.tvTime = null;
        target.rvOrder = null;
        target.tvCommit = null;
        target.tvCommitOrder = null;
        target.tvPayOrder = null;
        target.tvOrderCancel = null;
        target.tvReturnRefuse = null;
        target.tvReturnAgree = null;
        target.llOrderStatus = null;
        target.tvReturnCancel = null;
        target.tvRefuseReceive = null;
        target.tvSendGoods = null;
        target.tvReturn = null;
        target.tvLogistics = null;
        target.tvReceiveGoods = null;
        target.tvReturnGoods = null;
        target.viewStatus = null;

        // Each listener captures the activity, so removing them through the saved views stops the
        // views from keeping it reachable.
        tvReturnRefuseView.setOnClickListener(null);
        tvReturnRefuseView = null;
        tvReturnAgreeView.setOnClickListener(null);
        tvReturnAgreeView = null;
        tvReturnCancelView.setOnClickListener(null);
        tvReturnCancelView = null;
        tvRefuseReceiveView.setOnClickListener(null);
        tvRefuseReceiveView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvLogisticsView.setOnClickListener(null);
        tvLogisticsView = null;
        tvReceiveGoodsView.setOnClickListener(null);
        tvReceiveGoodsView = null;
        tvReturnGoodsView.setOnClickListener(null);
        tvReturnGoodsView = null;
    }
}
