/*
 * Lists medicine records from the MEDICINE_LIST endpoint with pull-to-refresh and load-more. A
 * tapped record opens the stock-update screen with the record's id, name and stock count. load
 * fetches page 1 and replaces the list; it runs on every onResume and on each pull-to-refresh, so
 * returning from the update screen shows fresh data. Load-more shares the page counter with load,
 * pre-incrementing it and rolling it back on error. requestData is left empty, so loading for this
 * screen goes through load.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.goodsmanager.adapter.StockManagerAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StockManagerActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    private StockManagerAdapter adapter;
    /**
     * Last page requested: load resets it to 1, and load-more raises it before each request, so
     * the first load-more after a reload asks for 2.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("库存管理");

        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockManagerAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field.
                // StockManagerActivity.this.adapter reaches the field, whose list is typed.
                MedicaineBean bean = StockManagerActivity.this.adapter.getData().get(position);
                // Passes the record's id, name and current stock count as separate values rather
                // than the record itself.
                IntentManager.goUpdateStockActivity(context, bean.getMedicineInfoId(), bean.getMedicineName(), bean.getStockNum());
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
                body.setPage(++page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object o) { MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                        List<MedicaineBean> list = medicineInfoListBean.getMedicineInfoVoList();
                        adapter.addData(list);
                        // An empty page ends load-more, and a non-empty one keeps it open, so one
                        // more request that returns nothing is needed to stop. For example, with
                        // 30 records, page 2 gives 10 and completes, and page 3 gives 0 and ends.
                        if (list.size() > 0)
                            adapter.loadMoreComplete();
                        else
                            adapter.loadMoreEnd();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null)
                            return;
                        // Switches the load-more footer to its failed state.
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which resets to page 1 and replaces any pages appended by
        // load-more.
        load();
    }

    private void load() {
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        page = 1;
        body.setPage(1);
        body.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object o) { MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                List<MedicaineBean> list = medicineInfoListBean.getMedicineInfoVoList();
                adapter.setNewData(list);

            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Stopping the refresh indicator here covers every load, whether pull-to-refresh
                // or onResume started it.
                sm.finishRefresh();
            }
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    public int layoutID() {
        return R.layout.activity_stock_manager;
    }
}
