/*
 * Shows one category's medicine list in a pull-to-refresh RecyclerView and lets the user reorder
 * it with three sort tabs. Pull-to-refresh, the sort handlers and a RefreshGoodsListEvent from
 * EventBus all go through requestData, which resets page to 1 and replaces the adapter data.
 * Reaching the end of the list fires the load-more listener, which advances page and appends the
 * results. page, pageSize and sortColumn are shared state that every request reads, and the
 * category id comes from the arguments set by newInstance.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ralsavik.pharmacy.event.RefreshGoodsListEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.goodsmanager.adapter.GoodsManagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 页面功能：商品
 */
public class GoodsListFragment extends BaseFragment {

    @BindView(R.id.tv_sort_zh)
    TextView tvSortZh;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_sort_xl)
    TextView tvSortXl;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout sm;

    private GoodsManagerAdapter managerAdapter;

    /**
     * Last page requested; only requestData, which resets it to 1, and the load-more handler
     * change it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sort code sent with every request: empty for the default tab, otherwise toggled by xl() and
     * price().
     */
    private String sortColumn = "";


    /**
     * EventBus delivers this on the main thread, so requestData can touch the adapter and refresh
     * layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshGoodsListEvent refreshGoodsListEvent) {
        //更新数据
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice on repeated onStart calls, which EventBus rejects;
        // because unregistering waits for onDestroy, events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅事件
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消订阅事件
        }
    }

    /**
     * The id lives in the arguments so it survives fragment recreation; reads use an empty-string
     * default, which also covers a null id.
     */
    public static GoodsListFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        tvSortZh.setSelected(true);
        tvSortPrice.setSelected(false);
        tvSortXl.setSelected(false);

        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });


        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        managerAdapter = new GoodsManagerAdapter();
        rvGoods.setAdapter(managerAdapter);

        // Passing rvGoods lets the adapter watch that list and call this listener when the user
        // reaches the end.
        managerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();
                // The pre-increment moves the shared counter before sending, so after a refresh
                // the first load-more asks for page 2; onError takes it back.
                medicineBody.setPage(++page);
                medicineBody.setPageSize(pageSize);
                medicineBody.setSortColumn(sortColumn);
                medicineBody.setMedicineCategoryId(getArguments().getString("categoryId", ""));
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object object) {
                        MedicineInfoListBean listBean = (MedicineInfoListBean) object;
                        List<MedicaineBean> medicineInfoVoList = listBean.getMedicineInfoVoList();
                        managerAdapter.addData(medicineInfoVoList);
                        // An empty page calls loadMoreEnd, which stops further load-more calls;
                        // any non-empty page, even a short one, only completes this round, so the
                        // end is found by one extra empty request.
                        if (medicineInfoVoList.size() > 0) {
                            managerAdapter.loadMoreComplete();
                        } else {
                            managerAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        super.onError(resultCode, message);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (managerAdapter == null) return;
                        managerAdapter.loadMoreFail();
                    }
                });

            }
        }, rvGoods);
    }

    @Override
    protected void requestData() {
        RequestBodyD.MedicineBody medicineBody = new RequestBodyD.MedicineBody();
        // Assigning inside the call resets the shared counter too, so paging after a sort change
        // or refresh restarts from page 1.
        medicineBody.setPage(page = 1);
        medicineBody.setSortColumn(sortColumn);
        medicineBody.setMedicineCategoryId(getArguments().getString("categoryId", ""));
        medicineBody.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, medicineBody, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object object) {
                MedicineInfoListBean listBean = (MedicineInfoListBean) object;
                List<MedicaineBean> medicineInfoVoList = listBean.getMedicineInfoVoList();
                // setNewData replaces the list instead of appending, as a new sort order or a
                // refresh needs.
                managerAdapter.setNewData(medicineInfoVoList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Closes the pull-to-refresh spinner once the response has been handled.
                sm.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_sort_zh)
    void zh() {
        tvSortZh.setSelected(true);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(false);
        // The empty code requests the default order; tapping this tab again repeats the same
        // request.
        sortColumn = "";
        imgIcon.setImageResource(R.mipmap.qh);
        requestData();
    }

    @OnClick(R.id.tv_sort_xl)
    void xl() {
        tvSortZh.setSelected(false);
        tvSortXl.setSelected(true);
        tvSortPrice.setSelected(false);
        // Taps alternate code and icon: coming from "", "0", "2" or "3" the tap sets "1" with the
        // xh icon, and the next tap sets "0" with sh.
        if (sortColumn.equals("1")) {
            sortColumn = "0";
            imgIcon.setImageResource(R.mipmap.sh);
        } else {
            sortColumn = "1";
            imgIcon.setImageResource(R.mipmap.xh);
        }
        requestData();
    }

    @OnClick(R.id.tv_sort_price)
    void price() {
        tvSortZh.setSelected(false);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(true);
        // The icon shows the sales order only, so it is reset as zh() does.
        imgIcon.setImageResource(R.mipmap.qh);
        // Same toggle with its own pair: anything but "3" becomes "3", and a second tap gives "2";
        // so moving from sales code "1" to price always starts at "3".
        if (sortColumn.equals("3")) {
            sortColumn = "2";
        } else {
            sortColumn = "3";
        }
        requestData();
    }


}
