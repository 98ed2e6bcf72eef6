/*
 * Shows a pharmacy goods mall screen: a two-column grid of medicines below a header that holds a
 * banner, a five-column category grid, a horizontal limited-time-sale strip and three sort
 * buttons. requestData posts for the categories, the current limited-time sale, the banners and
 * the first goods page, and the sale reply then leads to a second post for that sale's items.
 * Goods paging shares the page and sortColumn fields between load(), which always restarts at page
 * 1, and the load-more listener, which advances one page at a time. The search bar toggles
 * searchType, which decides whether a tap opens medicine search or shop search.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.BannerBean;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.LimitTimeBean;
import com.ralsavik.pharmacy.bean.LimitTimeSaleBean;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.ChangeTabEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHeaderClassification;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHeaderXs;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHealthMallGoods;
import com.ralsavik.pharmacy.utils.GlideImageLoader;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * layoutId supplies the layout and processingLogic wires the listeners; requestData is also run on
 * every pull-to-refresh.
 */
public class HealthMallFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    private AdapterHealthMallGoods adapter;
    /**
     * Last goods page requested; load() resets it to 1 and each load-more step raises it by one,
     * so it also tells the next load-more which page to ask for.
     */
    private int page = 1;
    /**
     * Page size for the goods list only; the category request uses its own fixed size of 10.
     */
    private int pageSize = 20;
    /**
     * Sort key sent with every goods request, empty for the default order and otherwise a code set
     * by the sales and price buttons; both load() and load-more read it, so further pages keep the
     * sort chosen last.
     */
    private String sortColumn = "";
    private AdapterHeaderClassification adapterHeaderClassification;
    RecyclerView rvClassification;
    private AdapterHeaderXs adapterHeaderXs;
    RecyclerView rvXs;
    ConstraintLayout clXs;
    Banner banner;
    /**
     * Latest banner list from the server; banner clicks index into it, so it has to match the
     * images handed to the banner.
     */
    private List<BannerBean.MedicineBannerVoListBean> medicineBannerVoList;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    // 搜索类型 1：药品 2：店铺
    private int searchType = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_health_mall;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Pull-to-refresh reloads every header section and the first goods page, not just the
        // grid.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new AdapterHealthMallGoods();
        rv.setAdapter(adapter);
        // The header is one view placed above the goods items, so the banner, category grid and
        // sale strip scroll with the list.
        adapter.setHeaderView(createHeader());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicaineBean item = HealthMallFragment.this.adapter.getData().get(position);
                IntentManager.goGoodsDetails(context, item.getMedicineInfoId());
            }
        });
        // page is raised before the request, so after load() has set it to 1 the first load-more
        // asks for page 2 with 20 items.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();
                page = page + 1;
                medicineBody.setPage(page);
                medicineBody.setPageSize(pageSize);
                medicineBody.setSortColumn(sortColumn);
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object o) {
                        MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                        List<MedicaineBean> medicineInfoVoList = medicineInfoListBean.getMedicineInfoVoList();
                        // Items are appended before the size check; an empty page calls
                        // loadMoreEnd to stop further paging, while a non-empty one lets the next
                        // scroll trigger another request.
                        adapter.addData(medicineInfoVoList);
                        if (medicineInfoVoList.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        // The failed page is asked for again when the user retries.
                        page = page - 1;
                        if (HealthMallFragment.this.adapter == null) {
                            return;
                        }
                        HealthMallFragment.this.adapter.loadMoreFail();
                    }
                });
            }
        }, rv);
    }

    /**
     * Builds the header once and keeps its inner lists, sale container and banner in fields,
     * because requestData fills them later.
     */
    private View createHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_health_mall, null);
        headerView.findViewById(R.id.tv_goods_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a tab-change event with index 1 instead of opening a screen itself; the
                // switch is left to whatever handles ChangeTabEvent.
                EventBus.getDefault().post(new ChangeTabEvent(1));
            }
        });
        ImageView img = headerView.findViewById(R.id.img_icon);
        TextView tv_sort_zh = headerView.findViewById(R.id.tv_sort_zh);
        // The default sort button starts selected, matching the empty initial sortColumn.
        tv_sort_zh.setSelected(true);
        TextView tv_sort_xl = headerView.findViewById(R.id.tv_sort_xl);
        TextView tv_sort_price = headerView.findViewById(R.id.tv_sort_price);
        tv_sort_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort_zh.setSelected(true);
                tv_sort_xl.setSelected(false);
                tv_sort_price.setSelected(false);
                // Clearing sortColumn and calling load() restarts the list at page 1 in the
                // default order.
                sortColumn = "";
                img.setImageResource(R.mipmap.qh);
                load();
            }
        });
        tv_sort_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort_zh.setSelected(false);
                tv_sort_xl.setSelected(true);
                tv_sort_price.setSelected(false);
                // Toggles between "1" and "0" on repeated taps: from "" or a price code the first
                // tap gives "1", the next "0", then "1" again, with the icon switched to match.
                if (sortColumn.equals("1")) {
                    sortColumn = "0";
                    img.setImageResource(R.mipmap.sh);
                } else {
                    sortColumn = "1";
                    img.setImageResource(R.mipmap.xh);
                }
                load();
            }
        });
        tv_sort_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort_zh.setSelected(false);
                tv_sort_xl.setSelected(false);
                tv_sort_price.setSelected(true);
                // Same toggle for price: the first tap gives "3", the next "2"; the shared icon is
                // not changed here, so it keeps whatever the last button set.
                if (sortColumn.equals("3")) {
                    sortColumn = "2";
                } else {
                    sortColumn = "3";
                }
                load();
            }
        });

        rvClassification = headerView.findViewById(R.id.rv_classification);
        // Five categories per row; the category request asks for 10, so a full reply fills two
        // rows.
        rvClassification.setLayoutManager(new GridLayoutManager(context, 5));
        adapterHeaderClassification = new AdapterHeaderClassification();
        rvClassification.setAdapter(adapterHeaderClassification);
        adapterHeaderClassification.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryListBean.MedicineCategoryVoListBean item = adapterHeaderClassification.getData().get(position);
                IntentManager.goCategoryList(context, item.getMedicineCategoryId(), item.getCategoryName());
            }
        });
        banner = headerView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes medicineBannerVoList, the list last given to setImages; a
                // banner type of 0 opens goods details with bannerContext as the id, any other
                // type opens a shop page.
                BannerBean.MedicineBannerVoListBean medicineBannerVoListBean = medicineBannerVoList.get(position);
                if (medicineBannerVoListBean.getBannerType() == 0) {
                    IntentManager.goGoodsDetails(context, medicineBannerVoListBean.getBannerContext(), "3");
                } else {
                    IntentManager.goShopPersonalActivity(context, medicineBannerVoListBean.getBannerContext(), "3");
                }
            }
        });

        clXs = headerView.findViewById(R.id.cl_xs);
        rvXs = headerView.findViewById(R.id.rv_xs);
        rvXs.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapterHeaderXs = new AdapterHeaderXs();
        rvXs.setAdapter(adapterHeaderXs);
        adapterHeaderXs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LimitTimeBean.MedicineLimitTimeSaleVoListBean item = adapterHeaderXs.getData().get(position);
                IntentManager.goGoodsDetails(context, item.getMedicineInfoId(), "3");
            }
        });
        return headerView;
    }

    @Override
    protected void requestData() {
        RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();
        medicineBody.setPageSize(10);
        medicineBody.setPage(1);
        // Category request with a fixed first page of 10 items, independent of the goods paging
        // fields.
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST, medicineBody, new HttpResponse(context, CategoryListBean.class) {
            @Override
            public void onResult(Object o) {
                CategoryListBean categoryListBean = (CategoryListBean) o;
                List<CategoryListBean.MedicineCategoryVoListBean> medicineCategoryVoList = categoryListBean.getMedicineCategoryVoList();
                adapterHeaderClassification.setNewData(medicineCategoryVoList);
            }
        });
        HttpUtil.doPost(Constants.Url.GET_LIMIT_TIME_SALE, new RequestBodyD.EmptyBody(), new HttpResponse(context, LimitTimeSaleBean.class) {
            @Override
            public void onResult(Object o) {
                LimitTimeSaleBean limitTimeSaleBean = (LimitTimeSaleBean) o;
                String medicineLimitTimeSaleId = limitTimeSaleBean.getMedicineLimitTimeSaleVo().getMedicineLimitTimeSaleId();
                // An empty sale id sends no second request, so the sale strip keeps its earlier
                // items and visibility.
                if (TextUtils.isEmpty(medicineLimitTimeSaleId)) {
                    return;
                }
                getLimitTimeSaleList(medicineLimitTimeSaleId);
            }
        });
        HttpUtil.doPost(Constants.Url.BANNER, new RequestBodyD.EmptyBody(), new HttpResponse(context, BannerBean.class) {
            @Override
            public void onResult(Object o) {
                BannerBean bannerBean = (BannerBean) o;
                medicineBannerVoList = bannerBean.getMedicineBannerVoList();
                // An empty banner list hides the banner view instead of starting it; a later
                // non-empty list shows it again.
                if (medicineBannerVoList.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setImages(medicineBannerVoList);
                    banner.start();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
        // The goods list is loaded last with the current sortColumn, so a refresh keeps the chosen
        // sort.
        load();
    }

    /**
     * Restarts the goods list: page goes back to 1 and setNewData replaces all pages loaded so
     * far, so after a sort change the grid shows only the newly sorted first page.
     */
    private void load() {
        RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();
        page = 1;
        medicineBody.setPage(page);
        medicineBody.setPageSize(pageSize);
        medicineBody.setSortColumn(sortColumn);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object o) {
                MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                List<MedicaineBean> medicineInfoVoList = medicineInfoListBean.getMedicineInfoVoList();
                adapter.setNewData(medicineInfoVoList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Ends the pull-to-refresh animation; load() also runs from the sort buttons, so
                // this is called when no pull is active as well.
                sm.finishRefresh();
            }
        });
    }

    /**
     * Second step of the limited-time sale: fetches the items of the sale id found in requestData
     * and shows the strip's container only when there is at least one item.
     */
    private void getLimitTimeSaleList(String medicineLimitTimeSaleId) {
        RequestBodyD.MedicineLimitTimeSaleIdBody body = new RequestBodyD.MedicineLimitTimeSaleIdBody();
        body.setMedicineLimitTimeSaleId(medicineLimitTimeSaleId);
        HttpUtil.doPost(Constants.Url.GET_LIMIT_TIME_SALE_LIST, body, new HttpResponse(context, LimitTimeBean.class) {
            @Override
            public void onResult(Object o) {
                LimitTimeBean limitTimeBean = (LimitTimeBean) o;
                List<LimitTimeBean.MedicineLimitTimeSaleVoListBean> medicineLimitTimeSaleVoList = limitTimeBean.getMedicineLimitTimeSaleVoList();
                adapterHeaderXs.setNewData(medicineLimitTimeSaleVoList);
                clXs.setVisibility(medicineLimitTimeSaleVoList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The whole search bar opens one of two search screens, chosen by searchType.
     */
    @OnClick(R.id.re_search)
    void search() {
        if (searchType == 1) {
            IntentManager.goSearch(context);
        } else {
            IntentManager.goSearchShopListActivity(context);
        }
    }

    /**
     * Tapping the type label flips searchType between 1 and 2 and swaps the label and hint text to
     * match; the search screen itself opens only from re_search.
     */
    @OnClick(R.id.tv_search)
    void searchType() {
        if (searchType == 1) {
            tvSearch.setText("搜索店铺");
            tvTips.setText("根据店铺名称搜索");
            searchType = 2;
        } else {
            tvSearch.setText("搜索药品");
            tvTips.setText("根据批准文号、通用名、商品名搜索");
            searchType = 1;
        }
    }
}
