/*
 * Lists evaluations for one company in a vertical list, fetched from the comment list endpoint
 * twenty at a time. requestData resets the page to 1 and replaces the list, and pulling the
 * refresh layout runs it again. Scrolling to the end triggers the load-more listener, which posts
 * the next page and appends it. Both requests read the company id from the launching intent each
 * time and share the page counter.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.EvaluateBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterEvaluateList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class EvaluateListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    /**
     * Shared by refresh and load-more. After a refresh it is 1, and each load-more raises it
     * before sending. A failed load-more lowers it again, so if page 3 fails, the retry sends 3
     * again.
     */
    private int page = 1;
    private int pageSize = 20;
    private AdapterEvaluateList adapter;
    @Override
    public int layoutID() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("评价列表");
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reuses requestData, which starts over from page 1.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        adapter = new AdapterEvaluateList();
        rv.setAdapter(adapter);

        // Tied to rv by the last argument, so reaching the bottom of this list triggers it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyEvaluateBody body = new LvRequestBody.BodyEvaluateBody();
                // Pre-increment sends the page after the last one requested, for example 2 right
                // after a refresh.
                body.setPage(++page);
                body.setPageSize(pageSize);
                body.setCompanyId(getIntent().getStringExtra("companyId"));
                HttpUtil.doPost(Constants.Url.COMMIT_LIST, body, new HttpResponse(EvaluateListActivity.this,EvaluateBean.class) {
                    @Override
                    public void onResult(Object response) {
                        List<EvaluateBean.MedicineEvaluateVoListBean> commitList=  ((EvaluateBean)response).getMedicineEvaluateVoList();
                        adapter.addData(commitList);
                        // An empty page marks the end of the list. A non-empty page lets the next
                        // scroll to the bottom load again.
                        if (commitList.size()>0){
                            adapter.loadMoreComplete();
                        }else {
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
        },rv);

    }

    @Override
    protected void requestData() {
        LvRequestBody.BodyEvaluateBody body = new LvRequestBody.BodyEvaluateBody();
        page = 1;
        body.setPage(page);
        body.setPageSize(pageSize);
        body.setCompanyId(getIntent().getStringExtra("companyId"));
        HttpUtil.doPost(Constants.Url.COMMIT_LIST, body, new HttpResponse(EvaluateListActivity.this,EvaluateBean.class) {
            @Override
            public void onResult(Object response) {
                List<EvaluateBean.MedicineEvaluateVoListBean> commitList=  ((EvaluateBean)response).getMedicineEvaluateVoList();
                // Replacing the data discards pages appended by earlier load-more calls, which
                // matches page being reset to 1.
                adapter.setNewData(commitList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Ends the pull-to-refresh animation started through the listener set in
                // processingLogic.
                sm.finishRefresh();
            }
        });
    }
}
