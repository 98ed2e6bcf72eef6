/*
 * Shows the medicines of one category as a two-column grid, loaded page by page from the medicine
 * list endpoint. requestData reads the category id from the launching intent, resets the page
 * counter to 1 and replaces the adapter contents with the first page. The load-more listener set
 * up in processingLogic then posts the following pages and appends them. Both paths share page,
 * pageSize and categoryId, so a load-more request only carries the right category once requestData
 * has stored it. Tapping a grid cell opens the details screen for that medicine's id.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHealthMallGoods;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CategoryListActivity extends BaseActivity {

    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    private AdapterHealthMallGoods adapter;
    private String categoryId;
    /**
     * Number of the last page requested. requestData sets it back to 1 and each load-more raises
     * it before sending, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    private int pageSize = 20;
    @Override
    public int layoutID() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void requestData() {
        // Kept in a field because the load-more request reuses it instead of reading the intent
        // again.
        categoryId = getIntent().getStringExtra("categoryId");
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        page = 1;
        body.setPage(page);
        body.setMedicineCategoryId(categoryId);
        body.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object response) {
                List<MedicaineBean> medicineList = ((MedicineInfoListBean) response).getMedicineInfoVoList();
                // setNewData replaces the whole list, so a refresh drops any pages that earlier
                // load-more calls appended, in step with page being reset to 1.
                adapter.setNewData(medicineList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // The refresh indicator is stopped in responseEnd rather than in onResult, after
                // the base class has run its own end handling.
                sm.finishRefresh();
            }
        });
    }
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");

        setTitle(title);
        // Two cells per row.
        rvCategory.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new AdapterHealthMallGoods();

        rvCategory.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The listener's parameter named adapter hides the field, so the activity's
                // adapter is reached through CategoryListActivity.this to map the tapped position
                // to its medicine id.
                IntentManager.goGoodsDetails(context, CategoryListActivity.this.adapter.getData().get(position).getMedicineInfoId());
            }
        });

        // Passing rvCategory as the last argument ties the listener to this grid, so reaching its
        // bottom triggers the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
                // Pre-increment: with page at 1 after requestData, this sends 2, then 3, and so
                // on.
                body.setPage(++page);
                body.setPageSize(pageSize);
                body.setMedicineCategoryId(categoryId);
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object response) {
                        List<MedicaineBean> medicineList = ((MedicineInfoListBean) response).getMedicineInfoVoList();
                        adapter.addData(medicineList);
                        // A non-empty page lets the adapter ask for more on the next scroll to the
                        // end. An empty page marks the end of the list.
                        if (medicineList.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null) {
                            return;
                        }
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rvCategory);

    }


}
