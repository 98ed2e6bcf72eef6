/*
 * Shows one medicine's product page. requestData posts the id and source taken from the launching
 * intent, then fills the price, specification, licence and banner views from the reply. Only after
 * that does it start the review-list and favourite-status requests, because both need the company
 * id that reply supplies. The company id, seller user id, company name, licence image URLs and
 * favourite status are kept in fields and shared by the click handlers for shop, reviews, chat,
 * licence download and favouriting. The favourite button toggles through two requests whose
 * replies flip collectStatus, so each tap sends the opposite of the last known state.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.CollStatusBean;
import com.ralsavik.pharmacy.bean.EvaluateBean;
import com.ralsavik.pharmacy.bean.ImageViewInfo;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineInfoBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.GlideImageLoader;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.utils.Utils;
import com.ralsavik.pharmacy.weight.CustomRatingBar;
import com.ralsavik.pharmacy.weight.GoodsDetailsImgView;
import com.ralsavik.pharmacy.weight.SpecificationDialog;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_money_lsj)
    TextView tvMoneyLsj;
    @BindView(R.id.tv_money_yj)
    TextView tvYj;
    @BindView(R.id.tv_postman)
    TextView tvPostman;
    @BindView(R.id.tv_spc)
    TextView tvSpc;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_pzwh)
    TextView tvPzwh;
    @BindView(R.id.tv_scqy)
    TextView tvScqy;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_gnzz)
    TextView tvGnzz;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.yxq)
    TextView yxq;
    @BindView(R.id.tv_yxq)
    TextView tvYxq;
    @BindView(R.id.tv_cf)
    TextView tvCf;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.img_business_license)
    ImageView imgBusinessLicense;
    @BindView(R.id.img_drug_license)
    ImageView imgDrugLicense;
    @BindView(R.id.img_details)
    GoodsDetailsImgView imgDetails;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commit_count)
    TextView tvCommitCount;
    @BindView(R.id.tv_all_pj)
    TextView tvAllPj;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_baoyou)
    TextView tvBaoyou;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.liner_bottom)
    LinearLayout linerBottom;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.crb_service)
    CustomRatingBar crbService;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.con_service)
    ConstraintLayout conService;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Seller identity from the medicine-info reply: companyId keys the review, favourite, shop and
     * review-list requests, while sysUserId and companyName address the chat.
     */
    private String companyId;
    private String sysUserId;
    private String companyName;

    /**
     * Licence image URLs shown in the two licence views and downloaded by commit(), which saves
     * only values that contain "http".
     */
    private String qualityTestUrl;
    private String approvalDocUrl;
    /**
     * Favourite state as the server reports it: "0" means not favourited, any other non-empty
     * value means favourited, and null or empty makes coll() do nothing.
     */
    private String collectStatus;

    /**
     * Whole product record handed to SpecificationDialog; add() and buy() check it for null before
     * opening the dialog.
     */
    private MedicineInfoBean.MedicineInfoVoBean medicineInfoVo;

    @Override
    public int layoutID() {
        return R.layout.layout_goods_details;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // The title and commit-button label use BaseActivity setters, and the info tab starts out
        // selected.
        setTitle("商品详情");
        setCommit("下载资质");
        infoSelect();
        // ORing the strike-through flag into the existing paint flags keeps the other flags, so
        // the mark price shows crossed out beside the actual price.
        tvYj.getPaint().setFlags(tvYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The loader must be set here, before the reply handler calls setImages and start().
        banner.setImageLoader(new GlideImageLoader());
        // Visibility is set in both branches, so whether the bottom bar shows depends only on
        // SP.isCompany() and not on the layout default.
        if (SP.isCompany()) {
            linerBottom.setVisibility(View.GONE);
        } else {
            linerBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void requestData() {
        RequestBodyD.MedicineInfoBody body = new RequestBodyD.MedicineInfoBody();
        // Both request values are read from intent extras; a missing extra is sent as null.
        body.setMedicineInfoId(getIntent().getStringExtra("medicineInfoId"));
        body.setFromSources(getIntent().getStringExtra("fromSources"));
        HttpUtil.doPost(Constants.Url.MEDICINE_INFO, body, new HttpResponse(context, MedicineInfoBean.class) {
            @Override
            public void onResult(Object obj) {
                MedicineInfoBean medicineInfoBean = (MedicineInfoBean) obj;
                // Every field copied here is null until this response arrives, so cart, buy, shop,
                // review and chat actions taken earlier work with null values; only add() and
                // buy() guard against it.
                medicineInfoVo = medicineInfoBean.getMedicineInfoVo();

                companyId = medicineInfoVo.getCompanyId();
                sysUserId = medicineInfoVo.getSysUserId();
                companyName = medicineInfoVo.getCompanyName();

                String bannerPicUrlList = medicineInfoVo.getBannerPicUrlList();
                // Semicolons separate the banner URLs, so "a.jpg;b.jpg" becomes two entries, and
                // the same list feeds both the banner and the detail image view.
                List<String> split = Arrays.asList(bannerPicUrlList.split(";"));

                banner.setImages(split);
                imgDetails.setList(split);
                // start() comes after setImages so the banner plays the list it was just given.
                banner.start();

                tvMoneyLsj.setText(medicineInfoVo.getActPrice());
                tvYj.setText("¥" + medicineInfoVo.getMarkPrice());
                tvGoodsName.setText(medicineInfoVo.getMedicineName());
                tvStock.setText(medicineInfoVo.getStockNum());

                tvSpc.setText(medicineInfoVo.getSpecifications());
                tvPzwh.setText("批准文号：" + medicineInfoVo.getApprovalNumber());
                tvScqy.setText(medicineInfoVo.getManufacturer());
                tvSaleCount.setText(medicineInfoVo.getSaleCount());

                tvGnzz.setText(medicineInfoVo.getFunctionIndications());
                tvGg.setText(medicineInfoVo.getUsageDosage());

                tvYxq.setText(medicineInfoVo.getGuaranteePeriod());
                tvCf.setText(medicineInfoVo.getComponent());

                // The postage line is shown only when the description is non-empty.
                tvPostman.setVisibility(TextUtils.isEmpty(medicineInfoVo.getPostageDesc()) ? View.GONE : View.VISIBLE);
                tvPostman.setText("快递说明："+medicineInfoVo.getPostageDesc());
                tvBz.setText(medicineInfoVo.getMedicinePacking());

                qualityTestUrl = medicineInfoVo.getQualityTestUrl();
                approvalDocUrl = medicineInfoVo.getApprovalDocUrl();

                ImageUtil.loadNormalImage(GoodsDetailsActivity.this, qualityTestUrl, imgDrugLicense);
                ImageUtil.loadNormalImage(GoodsDetailsActivity.this, approvalDocUrl, imgBusinessLicense);

                // These two requests start only once the fields above are set, because getCommit()
                // reads the companyId field; loadCollStatus receives it as an argument instead.
                getCommit();
                loadCollStatus(medicineInfoVo.getCompanyId());
            }
        });

    }

    private void getCommit() {

        // Only the first page of ten reviews is fetched, and only the first review is displayed.
        LvRequestBody.BodyEvaluateBody body = new LvRequestBody.BodyEvaluateBody();
        body.setPage(1);
        body.setPageSize(10);
        body.setCompanyId(companyId);

        HttpUtil.doPost(Constants.Url.COMMIT_LIST, body, new HttpResponse(this, EvaluateBean.class) {
            @Override
            public void onResult(Object obj) {
                EvaluateBean evaluateBean = (EvaluateBean) obj;
                List<EvaluateBean.MedicineEvaluateVoListBean> medicineEvaluateVoList = evaluateBean.getMedicineEvaluateVoList();
                int medicineEvaluateVoCount = evaluateBean.getMedicineEvaluateVoCount();
                // The count shows the server's total rather than the page size, so a total of 25
                // reads "(25)".
                tvCommitCount.setText("(" + medicineEvaluateVoCount + ")");
                // An empty list hides the review row, so no placeholder content from the layout
                // shows.
                if (medicineEvaluateVoList.size() > 0) {
                    EvaluateBean.MedicineEvaluateVoListBean medicineEvaluateVoListBean = medicineEvaluateVoList.get(0);
                    rlCommit.setVisibility(View.VISIBLE);
                    EvaluateBean.MedicineEvaluateVoListBean.MedicineOrderSonVoBean medicineOrderSonVo = medicineEvaluateVoListBean.getMedicineOrderSonVo();
                    tvName.setText(medicineOrderSonVo.getShopName());
                    tvScore.setText(medicineEvaluateVoListBean.getAverageScore() + "分");
                    // The average score arrives as a string and is parsed for the star bar, so
                    // "4.5" gives 4.5 stars and the text "4.5分".
                    crbService.setStar(Float.parseFloat(medicineEvaluateVoListBean.getAverageScore()));
                    tvDate.setText(medicineEvaluateVoListBean.getCreateTime());
                    tvContent.setText(medicineEvaluateVoListBean.getContent());
                } else {
                    rlCommit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The info and service tabs are mutually exclusive; each helper sets both selected flags so
     * exactly one tab is highlighted.
     */
    private void infoSelect() {
        tvInfo.setSelected(true);
        tvService.setSelected(false);
    }

    private void serviceSelect() {
        tvInfo.setSelected(false);
        tvService.setSelected(true);
    }

    @OnClick(R.id.tv_info)
    void info() {
        infoSelect();
    }

    @OnClick(R.id.tv_service)
    void service() {
        serviceSelect();
    }


    @OnClick(R.id.tv_add)
    void add() {
        if (medicineInfoVo == null) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        // add() and buy() open the same dialog and differ only in the flag string, which is set
        // before show().
        SpecificationDialog specificationDialog = new SpecificationDialog(context, medicineInfoVo);
        specificationDialog.setFlag("加入购物车");
        specificationDialog.show();
    }

    @OnClick(R.id.tv_buy)
    void buy() {
        if (medicineInfoVo == null) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        SpecificationDialog specificationDialog = new SpecificationDialog(context, medicineInfoVo);
        specificationDialog.setFlag("立即购买");
        specificationDialog.show();
    }

    @OnClick(R.id.tv_coll)
    void coll() {
        // Taps are ignored until loadCollStatus has stored a non-empty status, so no request is
        // sent while the state is unknown.
        if (TextUtils.isEmpty(collectStatus)) {
            return;
        }
        // Status "0" sends the favourite request, and any other value sends the cancel request.
        if (collectStatus.equals("0")) {
            loadColl();
        } else {
            loadCollCancle();
        }
    }

    private void loadCollCancle() {
        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(companyId);
        HttpUtil.doPost(Constants.Url.COLL_CANCLE_COMPANY, status, new HttpResponse(this) {
            @Override
            public void onResult(Object obj) {
                ToastUtils.showShort("取消收藏成功");
                // Storing the new status on success makes the next tap send the favourite request
                // without asking the server again.
                collectStatus = "0";
                tvColl.setSelected(false);
            }
        });
    }

    private void loadColl() {
        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(companyId);
        HttpUtil.doPost(Constants.Url.COLL_COMPANY, status, new HttpResponse(this) {
            @Override
            public void onResult(Object obj) {
                ToastUtils.showShort("收藏成功");
                // "1" is what this handler stores, and coll() treats any value other than "0" as
                // favourited.
                collectStatus = "1";
                tvColl.setSelected(true);
            }
        });
    }

    /**
     * The parameter shadows the field; requestData passes the same companyId it has just stored.
     */
    private void loadCollStatus(String companyId) {
        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(companyId);
        HttpUtil.doPost(Constants.Url.COLL_STATUS, status, new HttpResponse(this, CollStatusBean.class) {
            @Override
            public void onResult(Object obj) {
                CollStatusBean collStatusBean = (CollStatusBean) obj;
                collectStatus = collStatusBean.getCollectStatus();
                // An empty status leaves the button's selected state unchanged and keeps coll()
                // inactive.
                if (TextUtils.isEmpty(collectStatus)) {
                    return;
                }
                if (collectStatus.equals("0")) {
                    tvColl.setSelected(false);
                } else {
                    tvColl.setSelected(true);
                }
            }
        });
    }

    @OnClick(R.id.tv_shop)
    void shop() {
        IntentManager.goShopPersonalActivity(this, companyId);
    }

    /**
     * Opens a scalable preview of one image at index 0 with dot indicators.
     */
    private void showImg(View v, String img) {
        List<ImageViewInfo> thumbViewInfoList = new ArrayList<>();
        ImageViewInfo imageInfo = new ImageViewInfo(img);
        thumbViewInfoList.add(imageInfo);
        GPreviewBuilder.from(this)
                .setSingleData(imageInfo)
                .setIsScale(true)
                .setSingleFling(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    @OnClick(R.id.tv_all_pj)
    void all() {
        IntentManager.goEvaluateListActivity(this, companyId);
    }

    @OnClick(2131297096)
    void ser() {
        // The chat is addressed to the seller's system user id and titled with the company name,
        // both copied from the medicine reply.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(companyName);
        chatInfo.setId(sysUserId);
        IntentManager.goChat(this, chatInfo);
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        // Downloads run only when Utils.isFastClick() returns true, and they run on a new thread
        // so saving does not block the main thread.
        if (Utils.isFastClick()) {
            new Thread(() -> {
                // Each URL is saved only if it is non-empty and contains "http".
                if (!TextUtils.isEmpty(qualityTestUrl) && qualityTestUrl.contains("http")) {
                    Utils.saveUrlToLocal(this, qualityTestUrl);
                }
                if (!TextUtils.isEmpty(approvalDocUrl) && approvalDocUrl.contains("http")) {
                    Utils.saveUrlToLocal(this, approvalDocUrl);
                }
                // The success toast is shown even when neither URL qualified for saving.
                ToastUtils.showShort("保存成功");
            }).start();
        }
    }

    @OnClick(R.id.img_business_license)
    void business() {
    }


    @OnClick(R.id.img_drug_license)
    void drugLicense() {
    }
}
