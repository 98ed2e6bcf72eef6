/*
 * Lists medicines ranked by sales in pages of 20, with pull-to-refresh, load-more and a sort
 * toggle. page holds the next page to request: loadNew resets it to 1, and each non-empty response
 * moves it forward by one, so the adapter's load-more callback fetches the following page. A
 * first-page response replaces the adapter data and installs the empty view once; later pages are
 * appended and then either complete or end load-more. The all and month tabs choose which of two
 * direction flags px flips; px then sets sortColumn and reloads from page 1.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.DrugSalesListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine_company.adapter.DrugSalesListAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DrugSalesListActivity extends BaseActivity {

    @BindView(R.id.tv_all_xl)
    TextView tvAll;
    @BindView(R.id.tv_month_xl)
    TextView tvMonth;
    @BindView(R.id.tv_px_btn)
    TextView tvPxBtn;
    @BindView(R.id.img_px)
    ImageView imgPx;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    private DrugSalesListAdapter adapter;
    /**
     * Sent unchanged in every request; it starts empty and only px changes it.
     */
    private String sortColumn = "";

    /**
     * Next page to request, counting from 1. After loadNew gets 20 rows, page becomes 2 and
     * load-more asks for page 2. If that returns rows, page becomes 3; if it returns none, page
     * stays 2 and loadMoreEnd is called.
     */
    private int page = 1;

    //是否全部
    private boolean isAllSelected = true;
    //全部选择 升序还是降序
    private boolean isChooseAll = true;
    //按月 选择 升序还是降序
    private boolean isChooseMonth = true;


    @Override
    public int layoutID() {
        return R.layout.activity_drug_sales_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("药品销量列表");
        tvAll.setSelected(true);
        tvMonth.setSelected(false);
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through requestData, so it always restarts at page 1 with
                // the current sortColumn.
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrugSalesListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is read at call time, so this asks for the page that the last
                // non-empty response advanced to.
                loadMore(page);
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DrugSalesListBean.MedicineInfoVoListBean item = (DrugSalesListBean.MedicineInfoVoListBean) adapter.getData().get(position);
                IntentManager.goGoodsDetails(DrugSalesListActivity.this, item.getMedicineInfoId()) ;
            }
        });
    }

    @Override
    protected void requestData() {
        // loadNew does nothing while adapter is null, so a call made before processingLogic has
        // created the adapter sends no request.
        loadNew();

    }

    private void loadNew() {
        if (adapter != null) {
            page = 1;
            loadMore(page);
        }
    }

    private void loadMore(int p) {
        LvRequestBody.BodyMedRank bodyMedRank = new LvRequestBody.BodyMedRank();
        bodyMedRank.setPage(p);
        bodyMedRank.setPageSize(20);
        bodyMedRank.setSortColumn(sortColumn);
        HttpUtil.doPost(Constants.Url.MEDICINE_RANK_LIST, bodyMedRank, new HttpResponse(this,
                DrugSalesListBean.class) {
            @Override
            public void onResult(Object response) {
                DrugSalesListBean sales = (DrugSalesListBean) response;
                List<DrugSalesListBean.MedicineInfoVoListBean> data = sales.getMedicineInfoVoList();
                // An empty page leaves page unchanged, so a later load-more would ask for the same
                // page again.
                if (data.size() > 0) {
                    page += 1;
                }
                if (adapter != null) {
                    if (p == 1) {
                        // Checking the count stops the empty view from being set again on every
                        // refresh.
                        if (adapter.getEmptyViewCount() == 0) {
                            adapter.setEmptyView(R.layout.empty_default);
                        }
                        // Page 1 replaces the whole list, which is how a refresh or a sort change
                        // drops pages that were appended earlier.
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                        if (data.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                // A failed load-more page is marked failed, so that the user can ask for it again.
                if (p != 1 && adapter != null) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Stops the refresh indicator at the end of every request, whether it was a
                // refresh or a load-more.
                sm.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_all_xl)
    void all() {
        tvAll.setSelected(true);
        tvMonth.setSelected(false);
        isAllSelected = true;
        // Switching tabs resets the icon but neither sortColumn nor the flags, and does not
        // reload. The list changes only at the next px, which flips the chosen tab's flag from
        // where it was left.
        imgPx.setImageResource(R.mipmap.paixu);

    }

    @OnClick(R.id.tv_month_xl)
    void month() {
        tvAll.setSelected(false);
        tvMonth.setSelected(true);
        isAllSelected = false;
        imgPx.setImageResource(R.mipmap.paixu);
    }

    @OnClick(R.id.tv_px_btn)
    void px() {
        // Both flags start true. So the first px on the all tab flips isChooseAll to false and
        // sends "1" with the paixu_sx icon, and a second tap sends "0". On the month tab the first
        // tap sends "5" and the next sends "4".
        if (isAllSelected) {
            isChooseAll = !isChooseAll;
            if (isChooseAll) {
                sortColumn = "0";
                imgPx.setImageResource(R.mipmap.paixu_jx);
            } else {
                sortColumn = "1";
                imgPx.setImageResource(R.mipmap.paixu_sx);
            }
            loadNew();
        } else {
            isChooseMonth = !isChooseMonth;
            if (isChooseMonth) {
                sortColumn = "4";
                imgPx.setImageResource(R.mipmap.paixu_jx);
            } else {
                sortColumn = "5";
                imgPx.setImageResource(R.mipmap.paixu_sx);
            }
            loadNew();
        }
    }


}
