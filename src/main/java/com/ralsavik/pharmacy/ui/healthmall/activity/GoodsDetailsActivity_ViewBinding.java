/*
 * Connects the views and click handlers of a goods details layout to a GoodsDetailsActivity. The
 * constructor finds each required view by resource id under one root view and stores it in a field
 * of the activity. For eleven of those views it also attaches a debounced click listener that
 * calls a matching activity method. Those eleven views are kept in this object's own fields so
 * that unbind can later detach their listeners. unbind may run only once: it nulls every activity
 * field set here, removes the eleven listeners, and throws if called again.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.weight.CustomRatingBar;
import com.ralsavik.pharmacy.weight.GoodsDetailsImgView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all of these bindings with a single
 * unbind call.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private GoodsDetailsActivity target;
    /**
     * Each View field below keeps a view that was given a click listener, so unbind can clear that
     * listener later; they are written only in the constructor and cleared only in unbind.
     */
    private View commitView;
    private View infoView;
    private View serviceView;
    private View businessLicenseView;
    private View drugLicenseView;
    private View shopView;
    private View collView;
    private View addView;
    private View buyView;
    private View allPjView;
    private View serView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups find nothing and throw.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a layout missing any of these ids, or holding a view of
     * another class, makes the constructor throw IllegalStateException with the quoted description
     * in its message, and fields assigned before that point stay set.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType both finds the view and casts it to the given class; the string
        // is used only to name the field in an error message.
        target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Views that also carry a handler are first found as a plain View and then cast
        // separately, so the same object can be both stored on the activity and kept here for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        // castView throws if the found view is not a TextView, naming the field in the message.
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        // Kept so unbind can remove the listener attached just below.
        this.commitView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after an earlier one, so a fast double tap runs commit once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter rather than this.target, so
                // this listener keeps the activity reachable until unbind removes it from the
                // view.
                target.commit();
            }
        });
        // Each lookup is independent of the others, so their order only decides which fields are
        // already set if a later lookup throws.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMoneyLsj = Utils.findRequiredViewAsType(source, R.id.tv_money_lsj, "field 'tvMoneyLsj'", TextView.class);
        target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_money_yj, "field 'tvYj'", TextView.class);
        target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
        target.tvBaoyou = Utils.findRequiredViewAsType(source, R.id.tv_baoyou, "field 'tvBaoyou'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvSpc = Utils.findRequiredViewAsType(source, R.id.tv_spc, "field 'tvSpc'", TextView.class);
        target.yxq = Utils.findRequiredViewAsType(source, R.id.yxq, "field 'yxq'", TextView.class);
        target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tvYxq'", TextView.class);
        target.tvScqy = Utils.findRequiredViewAsType(source, R.id.tv_scqy, "field 'tvScqy'", TextView.class);
        target.tvPzwh = Utils.findRequiredViewAsType(source, R.id.tv_pzwh, "field 'tvPzwh'", TextView.class);
        // Same pattern as the commit view: the field is set, and a click calls info().
        View view2 = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'info'");
        target.tvInfo = Utils.castView(view2, R.id.tv_info, "field 'tvInfo'", TextView.class);
        this.infoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.info();
            }
        });
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvGnzz = Utils.findRequiredViewAsType(source, R.id.tv_gnzz, "field 'tvGnzz'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tvCf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tvCf'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
        // imgDetails must be a GoodsDetailsImgView; if the layout declares another class at this
        // id, the cast throws.
        target.imgDetails = Utils.findRequiredViewAsType(source, R.id.img_details, "field 'imgDetails'", GoodsDetailsImgView.class);
        target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'service'");
        target.tvService = Utils.castView(view3, R.id.tv_service, "field 'tvService'", TextView.class);
        this.serviceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.service();
            }
        });
        // The two license images are clickable ImageViews, each wired to its own activity method,
        // business() and drugLicense().
        View view4 = Utils.findRequiredView(source, R.id.img_business_license, "field 'imgBusinessLicense' and method 'business'");
        target.imgBusinessLicense = Utils.castView(view4, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
        this.businessLicenseView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.business();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.img_drug_license, "field 'imgDrugLicense' and method 'drugLicense'");
        target.imgDrugLicense = Utils.castView(view5, R.id.img_drug_license, "field 'imgDrugLicense'", ImageView.class);
        this.drugLicenseView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.drugLicense();
            }
        });
        target.conService = Utils.findRequiredViewAsType(source, R.id.con_service, "field 'conService'", ConstraintLayout.class);
        // Like every handler view here, tv_shop is found, cast into the activity field, kept in
        // shopView, and then given a listener that calls shop().
        View view6 = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'shop'");
        target.tvShop = Utils.castView(view6, R.id.tv_shop, "field 'tvShop'", TextView.class);
        this.shopView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shop();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_coll, "field 'tvColl' and method 'coll'");
        target.tvColl = Utils.castView(view7, R.id.tv_coll, "field 'tvColl'", TextView.class);
        this.collView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.coll();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
        target.tvAdd = Utils.castView(view8, R.id.tv_add, "field 'tvAdd'", TextView.class);
        this.addView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        // The buy view's click is routed to target.buy(), as named in the description string.
        View view9 = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
        target.tvBuy = Utils.castView(view9, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        this.buyView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
        // From here on, views without handlers are only looked up and assigned; unbind nulls them
        // like the rest.
        target.linerBottom = Utils.findRequiredViewAsType(source, R.id.liner_bottom, "field 'linerBottom'", LinearLayout.class);
        target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        target.tvCommitCount = Utils.findRequiredViewAsType(source, R.id.tv_commit_count, "field 'tvCommitCount'", TextView.class);
        // The click calls target.all(), a method whose name does not follow the field name
        // tvAllPj.
        View view10 = Utils.findRequiredView(source, R.id.tv_all_pj, "field 'tvAllPj' and method 'all'");
        target.tvAllPj = Utils.castView(view10, R.id.tv_all_pj, "field 'tvAllPj'", TextView.class);
        this.allPjView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.all();
            }
        });
        // All of these lookups search under the same source view, so these ids must exist in the
        // same layout as the views above.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.crbService = Utils.findRequiredViewAsType(source, R.id.crb_service, "field 'crbService'", CustomRatingBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        target.tvPostman = Utils.findRequiredViewAsType(source, R.id.tv_postman, "field 'tvPostman'", TextView.class);
        // Only a handler is bound for tv_ser: the activity gets no field for it, which is why
        // unbind clears serView's listener but nulls no matching activity field.
        View view11 = Utils.findRequiredView(source, R.id.tv_ser, "method 'ser'");
        this.serView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ser();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the field clearing below
        // still reaches the activity.
        GoodsDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first one already set this.target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The object is marked unbound before any field is touched, so the guard above rejects
        // every later call.
        this.target = null;

        // Nulling each activity field drops its references to views of the old layout; code that
        // reads these fields after unbind sees null instead.
        target.viewStatus = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.flTitle = null;
        target.banner = null;
        target.tvMoneyLsj = null;
        target.tvYj = null;
        target.yunfei = null;
        target.tvBaoyou = null;
        target.tv = null;
        target.tvStock = null;
        target.tvGoodsName = null;
        target.tv1 = null;
        target.tvSpc = null;
        target.yxq = null;
        target.tvYxq = null;
        target.tvScqy = null;
        target.tvPzwh = null;
        target.tvInfo = null;
        target.tv4 = null;
        target.tvGnzz = null;
        target.tv7 = null;
        target.tvCf = null;
        target.tv5 = null;
        target.tvGg = null;
        target.tv8 = null;
        target.tvBz = null;
        target.imgDetails = null;
        target.tvPj = null;
        target.tvService = null;
        target.imgBusinessLicense = null;
        target.imgDrugLicense = null;
        target.conService = null;
        target.tvShop = null;
        target.tvColl = null;
        target.tvAdd = null;
        target.tvBuy = null;
        target.linerBottom = null;
        target.rlCommit = null;
        target.tvCommitCount = null;
        target.tvAllPj = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvScore = null;
        target.crbService = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvSaleCount = null;
        target.tvPostman = null;

        // Listeners are removed before the stored views are dropped, because each listener holds
        // the activity; nulling only the field would leave the view still pointing at it.
        this.commitView.setOnClickListener(null);
        this.commitView = null;
        this.infoView.setOnClickListener(null);
        this.infoView = null;
        this.serviceView.setOnClickListener(null);
        this.serviceView = null;
        this.businessLicenseView.setOnClickListener(null);
        this.businessLicenseView = null;
        this.drugLicenseView.setOnClickListener(null);
        this.drugLicenseView = null;
        this.shopView.setOnClickListener(null);
        this.shopView = null;
        this.collView.setOnClickListener(null);
        this.collView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.buyView.setOnClickListener(null);
        this.buyView = null;
        this.allPjView.setOnClickListener(null);
        this.allPjView = null;
        // serView is cleared like the others even though no activity field corresponds to it.
        this.serView.setOnClickListener(null);
        this.serView = null;
    }
}
