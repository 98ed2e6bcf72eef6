/*
 * Shows a two-column grid of medicines from the medicine-list endpoint. Results are filtered by
 * the category, company and source passed as arguments, and by search text that arrives as an
 * event. Every fresh query goes through load, which resets paging to page 1 and replaces the
 * adapter data. Scrolling to the end triggers the load-more listener, which asks for the next page
 * and appends it. The sort tabs, pull-to-refresh, search events and load-more all share the
 * content, sortColumn and page fields, so each request uses the latest search and sort order.
 */
package com.ralsavik.pharmacy.ui.healthmall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.ShopPeasonalEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHealthMallGoods;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopPersonalGoodsFragment extends  BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;


    /**
     * Packs the three filter values into the arguments bundle, which load and the load-more
     * listener read back on every request, so the filters survive fragment recreation.
     */
    public static ShopPersonalGoodsFragment newInstance(String medicineCategoryId, String companyId, String fromSources) {

        Bundle args = new Bundle();
        args.putString("medicineCategoryId",medicineCategoryId);
        args.putString("companyId",companyId);
        args.putString("fromSources",fromSources);
        ShopPersonalGoodsFragment fragment = new ShopPersonalGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the fragment lives, and EventBus rejects a second
        // register of the same subscriber, so registration is skipped when it already happened.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, keeps search events arriving while the fragment
        // is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Runs on the main thread; storing the text in the field first lets later sort taps, refreshes
     * and load-more calls keep filtering by the same search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopPeasonalEvent event) {

        content =event.getContent();
        load(content);

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_personal_goods;
    }

    private AdapterHealthMallGoods adapter;

    /**
     * Page last requested: load sets it to 1 and load-more pre-increments it, so the first
     * load-more after a fresh query asks for page 2.
     */
    private int page = 1;

    private int pageSize = 20;

    private String content;

    @BindView(R.id.tv_sort_zh)
    TextView tvSortZh;

    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;

    @OnClick(R.id.tv_sort_zh)
    void zh(){

        tvSortZh.setSelected(true);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(false);
        // An empty sort key selects the default order, and requestData reloads the list from page
        // 1.
        sortColumn = "";
        imgIcon.setImageResource(R.mipmap.qh);
        requestData();

    }

    @BindView(R.id.tv_sort_xl)
    TextView tvSortXl;

    @OnClick(R.id.tv_sort_xl)
    void xl(){

        tvSortZh.setSelected(false);
        tvSortXl.setSelected(true);
        tvSortPrice.setSelected(false);

        // Toggles between "1" and "0": coming from the default tab ("") or the price tab the first
        // tap sends "1", the next "0", then "1" again, and the icon follows each state.
        if(sortColumn.equals("1")){
            sortColumn = "0";
            imgIcon.setImageResource(R.mipmap.xb);
        }else {
            sortColumn = "1";
            imgIcon.setImageResource(R.mipmap.sb);
        }

        requestData();

    }

    @OnClick(R.id.tv_sort_price)
    void price(){

        tvSortZh.setSelected(false);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(true);

        // From any value other than "3", e.g. "" or "1", the first tap sends "3"; tapping price
        // again flips to "2" and then back to "3".
        if(sortColumn.equals("3")){

            sortColumn = "2";

        }else {

            sortColumn = "3";
        }

        requestData();

    }

    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * Sort key sent with every request; it starts empty to match the default tab selected in
     * processingLogic.
     */
    private String sortColumn = "";

    @Override
    protected void processingLogic(Bundle savedInstanceState) {


        tvSortZh.setSelected(true);
        tvSortPrice.setSelected(false);
        tvSortXl.setSelected(false);

        // Two columns per row in the grid.
        rv.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new AdapterHealthMallGoods();
        rv.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1 with the current search and sort; load's responseEnd
        // stops the indicator.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                requestData();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // This reads the fragment's adapter field, not the callback parameter.
                IntentManager.goGoodsDetails(context, ShopPersonalGoodsFragment.this.adapter.getData().get(position).getMedicineInfoId());

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Builds the same body as load, so the next page matches the current search text,
                // filters and sort key.
                RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();

                if(! TextUtils.isEmpty(content)){

                    medicineBody.setMedicineName(content);

                }

                // getString returns null when the key is missing, and TextUtils.isEmpty treats
                // null as empty, so the company filter is then left off.
                if(!  TextUtils.isEmpty(getArguments().getString("companyId"))){

                    medicineBody.setCompanyId(getArguments().getString("companyId"));

                }

                if (!TextUtils.isEmpty(getArguments().getString("fromSources",""))){

                    medicineBody.setFromSources(getArguments().getString("fromSources"));

                }
                // Pre-increment advances the shared counter before sending: after load sets 1 this
                // sends 2, and the next call sends 3.
                medicineBody.setPage(++page);
                medicineBody.setPageSize(pageSize);
                medicineBody.setSortColumn(sortColumn);
                medicineBody.setMedicineCategoryId(getArguments().getString("medicineCategoryId"));

                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object responseObject) {

                        MedicineInfoListBean bean = (MedicineInfoListBean) responseObject;

                        List<MedicaineBean> medicineInfoVoList = bean.getMedicineInfoVoList();

                        // Appends rather than replaces, so rows from earlier pages stay in the
                        // list.
                        ShopPersonalGoodsFragment.this.adapter.addData(medicineInfoVoList);

                        // A non-empty page lets the adapter ask for more on the next scroll to the
                        // end; an empty page ends paging so this listener stops firing.
                        if(medicineInfoVoList.size() > 0 ){

                            ShopPersonalGoodsFragment.this.adapter.loadMoreComplete();

                        }else {

                            ShopPersonalGoodsFragment.this.adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if(ShopPersonalGoodsFragment.this.adapter == null) return;
                        ShopPersonalGoodsFragment.this.adapter.loadMoreFail();
                    }
                });

            }
        },rv);
    }

    /**
     * Shared entry point for the default sort tab, the other sort tabs and pull-to-refresh; it
     * reuses the stored search text.
     */
    @Override
    protected void requestData() {

        load(content);

    }

    /**
     * The parameter shadows the content field; both callers pass the field's current value, so the
     * two hold the same text.
     */
    private void load(String content){

        RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();

        if(! TextUtils.isEmpty(content)){

            medicineBody.setMedicineName(content);

        }

        if(!TextUtils.isEmpty(getArguments().getString("companyId"))){

            medicineBody.setCompanyId(getArguments().getString("companyId"));

        }

        if (!TextUtils.isEmpty(getArguments().getString("fromSources",""))){

            medicineBody.setFromSources(getArguments().getString("fromSources"));

        }

        // Resetting here makes the next load-more request page 2, however far the list had been
        // paged before.
        page = 1;
        medicineBody.setPage(page);
        medicineBody.setMedicineCategoryId(getArguments().getString("medicineCategoryId"));
        medicineBody.setPageSize(pageSize);
        medicineBody.setSortColumn(sortColumn);

        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object responseObject) {

                MedicineInfoListBean bean = (MedicineInfoListBean) responseObject;

                List<MedicaineBean> medicineInfoVoList = bean.getMedicineInfoVoList();
                // Replaces the whole list, dropping any pages that load-more had appended.
                ShopPersonalGoodsFragment.this.adapter.setNewData(medicineInfoVoList);

            }

            @Override
            public void responseEnd() {

                super.responseEnd();

                // Stops the pull-to-refresh animation once the request finishes.
                ShopPersonalGoodsFragment.this.sm.finishRefresh();
            }
        });


    }

}
