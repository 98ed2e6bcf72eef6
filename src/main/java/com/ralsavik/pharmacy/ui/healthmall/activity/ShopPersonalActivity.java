/*
 * Shows one company's shop page: a header with its picture, name, four scores and licence images,
 * a favourite toggle, and a tab strip of goods pages with one tab per medicine category after a
 * leading all-goods tab. requestData sends three independent posts keyed by the companyId intent
 * extra, and their callbacks fill the header, set collectStatus and build the pager. Searches from
 * the keyboard action or the commit button are posted on the default EventBus as a
 * ShopPeasonalEvent carrying the query. collectStatus is shared by the status load, the click
 * handler and the two toggle requests, and it decides which request a click sends.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.CollStatusBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ShopPersonalBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.ShopPeasonalEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.fragment.ShopPersonalGoodsFragment;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.Utils;
import com.ralsavik.pharmacy.weight.LookImgDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class ShopPersonalActivity extends BaseActivity {


    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_coll)
    ImageView tvColl;
    @BindView(R.id.magic)
    MagicIndicator magic;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles, index-aligned with the fragment list built in the category callback; the
     * navigator adapter reads this list for both its count and its title text.
     */
    private List<String> listName = new ArrayList<>();
    /**
     * Null until the status response arrives; "0" means not collected, and any other non-empty
     * value is treated as collected.
     */
    private String collectStatus;
    /**
     * Licence image URLs, added in the order business, drug, quality certificate, and only when
     * non-empty; look requires exactly three entries.
     */
    private List<String> listImg=new ArrayList<>();

    @Override
    public int layoutID() {
        return R.layout.activity_shop_personal;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Handles the search key on the soft keyboard as a second way to search besides the commit
        // button.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //点击了软键盘的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query shows a toast and returns true, so the action is consumed and
                    // nothing is posted.
                    if (TextUtils.isEmpty(editSearch.getText().toString())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    //搜索功能
                    EventBus.getDefault().post(new ShopPeasonalEvent(editSearch.getText().toString()));
                }
                // Returns false for other actions and after posting, so the editor's default
                // handling of the action still runs.
                return false;
            }
        });
    }

    @Override
    protected void requestData() {
        // The three requests run with no ordering between them; each callback updates only its own
        // views and fields.
        load();
        loadCollStatus();
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        // Asks only for the first page of up to 50 categories, so any categories beyond that get
        // no tab.
        body.setPageSize(50);
        body.setPage(1);
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST, body, new HttpResponse(this.context, CategoryListBean.class) {
            @Override
            public void onResult(Object t) {
                // Cleared before rebuilding so a repeated response does not append titles twice,
                // while the fragment list is always created fresh.
                listName.clear();
                List<CategoryListBean.MedicineCategoryVoListBean> categoryList = ((CategoryListBean) t).getMedicineCategoryVoList();
                List<Fragment> list = new ArrayList<>();
                // Tab 0 passes an empty category id; for example, two categories A and B give
                // titles [all, A, B] and three fragments at the same indices.
                listName.add("全部");
                list.add(ShopPersonalGoodsFragment.newInstance("",
                        getIntent().getStringExtra("companyId"),getIntent().getStringExtra("fromSources")));
                for (int i = 0; i < categoryList.size(); i++) {
                    listName.add(categoryList.get(i).getCategoryName());
                    list.add(ShopPersonalGoodsFragment.newInstance(categoryList.get(i).getMedicineCategoryId(),
                            getIntent().getStringExtra("companyId"),getIntent().getStringExtra("fromSources")));

                }
                // The adapter is set before the navigator is bound, so the indicator attaches to a
                // pager that already has its pages.
                BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
                adapter.setFragmentList(list);
                adapter.setTitles(listName);
                viewpager.setAdapter(adapter);


                // With adjust mode off, titles keep their natural width and the strip scrolls
                // instead of squeezing tabs to fit.
                CommonNavigator commonNavigator = new CommonNavigator(context);
                commonNavigator.setAdjustMode(false);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return listName == null ? 0 : listName.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(listName.get(index));
                        // The unit is pixels: getDimensionPixelSize already
                        // returns pixels, so no second dp conversion is applied.
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                        // Normal and selected colours are both white, so the underline indicator
                        // is the only visual sign of the current tab.
                        simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The final index is captured per title, so tapping a title jumps
                                // to the matching page.
                                viewpager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY draws the line at the fixed dp_33 pixel width rather than
                        // matching each title's width.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
                        indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_33));
                        indicator.setRoundRadius(1);
                        indicator.setColors(Color.parseColor("#ffffff"));
                        return indicator;
                    }
                });
                magic.setNavigator(commonNavigator);
                // Binding keeps the indicator in step with swipes and page changes made on the
                // pager.
                ViewPagerHelper.bind(magic, viewpager);
            }
        });


    }

    /**
     * 收藏状态
     */

    private void loadCollStatus() {

        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(getIntent().getStringExtra("companyId"));
        HttpUtil.doPost(Constants.Url.COLL_STATUS, status, new HttpResponse(ShopPersonalActivity.this, CollStatusBean.class) {
            @Override
            public void onResult(Object t) {
                CollStatusBean bean = (CollStatusBean) t;
                collectStatus = bean.getCollectStatus();
                // An empty status leaves the button as it is, and coll then ignores clicks because
                // it checks the same field.
                if (TextUtils.isEmpty(collectStatus)) {
                    return;
                }
                // Only the exact string "0" clears the selection; any other value, such as "1",
                // marks the button selected.
                if (collectStatus.equals("0")) {
                    tvColl.setSelected(false);
                } else {
                    tvColl.setSelected(true);
                }


            }
        });
    }


    /**
     * 加载店铺详情
     */

    private void load() {

        LvRequestBody.BodyCompanyId body = new LvRequestBody.BodyCompanyId();
        body.setCompanyId(getIntent().getStringExtra("companyId"));

        HttpUtil.doPost(Constants.Url.SHOP_PERSONAL, body, new HttpResponse(ShopPersonalActivity.this, ShopPersonalBean.class) {
            @Override
            public void onResult(Object t) {
                ShopPersonalBean.MedicineEvaluateStatisticsVoBean bean = ((ShopPersonalBean) t).getMedicineEvaluateStatisticsVo();
                // The header reads everything from the nested statistics object, filling the
                // background picture and name first.
                ImageUtil.loadNormalImage(ShopPersonalActivity.this, bean.getCompanyPic(), imgBg);

                tvName.setText(bean.getCompanyName());
                // Each score is shown as its raw value followed by a unit suffix.
                tvService.setText(bean.getServiceScore() + "分");
                tvDeliver.setText(bean.getDeliverScore() + "分");
                tvLogistics.setText(bean.getLogisticsScore()
                        + "分");
                tvGoods.setText(bean.getPackingScore() + "分");

                String businessLicense = bean.getBusinessLicense();
                String drugLicense = bean.getDrugLicense();
                String drugQualityCert = bean.getDrugQualityCert();
                // Empty licence URLs are skipped, so listImg can end up with fewer than three
                // entries and the viewer then refuses to open.
                if (!TextUtils.isEmpty(businessLicense)) {
                    listImg.add(businessLicense);
                }
                if (!TextUtils.isEmpty(drugLicense)) {
                    listImg.add(drugLicense);
                }
                if (!TextUtils.isEmpty(drugQualityCert)) {
                    listImg.add(drugQualityCert);
                }

            }
        });
    }


    @OnClick(R.id.tv_commit)
    void search() {
        String edit = editSearch.getText().toString().trim();
        // Returns early when Utils.textEmpty reports the field empty, passing the hint text along;
        // otherwise the trimmed text is posted.
        if (Utils.textEmpty(editSearch, editSearch.getHint().toString())) {
            return;
        }
        EventBus.getDefault().post(new ShopPeasonalEvent(edit));
    }

    @OnClick(R.id.tv_coll)
    void coll() {
        // Until the status response has set collectStatus, a click does nothing.
        if (TextUtils.isEmpty(collectStatus)) {
            return;
        }

        // "0" sends the collect request and any other value sends the cancel request; the flip
        // happens only in the success callback.
        if (collectStatus.equals("0")) {
            loadColl();
        } else {
            loadCollCancle();
        }
    }

    /**
     * 取消收藏
     */

    private void loadCollCancle() {

        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(getIntent().getStringExtra("companyId"));

        HttpUtil.doPost(Constants.Url.COLL_CANCLE_COMPANY, status, new HttpResponse(ShopPersonalActivity.this) {
            @Override
            public void onResult(Object t) {
                ToastUtils.showShort("取消收藏成功");
                // State and selection change only when the cancel request succeeds, so a failed
                // request leaves both as they were.
                collectStatus = "0";
                tvColl.setSelected(false);
            }
        });
    }

    /**
     * 收藏企业
     */

    private void loadColl() {
        LvRequestBody.BodyCollStatus status = new LvRequestBody.BodyCollStatus();
        status.setCompanyId(getIntent().getStringExtra("companyId"));

        HttpUtil.doPost(Constants.Url.COLL_COMPANY, status, new HttpResponse(ShopPersonalActivity.this) {
            @Override
            public void onResult(Object t) {
                ToastUtils.showShort("收藏成功");
                // Marks the company as collected only after the server call succeeds, mirroring
                // the cancel path.
                collectStatus = "1";
                tvColl.setSelected(true);
            }
        });
    }

    @OnClick(R.id.re_look)
    void look() {

        // The viewer opens only when all three licence images were present in the shop response.
        if (listImg.size()!=3){
            ToastUtils.showShort("资质证书数量不足");
            return;
        }

        LookImgDialog lookImgDialog = new LookImgDialog(this, listImg) {
            @Override
            public void onSureClick() {
                // Saving runs on a new thread, downloading the images one after another, and the
                // toast is shown only after the loop ends.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < listImg.size(); i++) {
                            Utils.saveUrlToLocal(ShopPersonalActivity.this,listImg.get(i));
                        }
                        ToastUtils.showShort("保存成功");
                    }
                }).start();
            }
        };
        lookImgDialog.show();
    }
}
