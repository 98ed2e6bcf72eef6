package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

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

/**
 * 我的评价：不传 companyId，由服务端按当前用户取（公司：收到的评价；药店：自己写的评价）
 */
public class MineCommitListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    private int page = 1;
    private int pageSize = 20;
    private AdapterEvaluateList adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_mine_commit_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("我的评价");
        rv.setLayoutManager(new LinearLayoutManager(this));
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        adapter = new AdapterEvaluateList();
        rv.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyEvaluateBody body = createBody(++page);
                HttpUtil.doPost(Constants.Url.COMMIT_LIST, body, new HttpResponse(MineCommitListActivity.this, EvaluateBean.class) {
                    @Override
                    public void onResult(Object response) {
                        List<EvaluateBean.MedicineEvaluateVoListBean> commitList = ((EvaluateBean) response).getMedicineEvaluateVoList();
                        adapter.addData(commitList);
                        if (commitList.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        if (adapter == null) {
                            return;
                        }
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rv);
    }

    private LvRequestBody.BodyEvaluateBody createBody(int page) {
        LvRequestBody.BodyEvaluateBody body = new LvRequestBody.BodyEvaluateBody();
        body.setPage(page);
        body.setPageSize(pageSize);
        return body;
    }

    @Override
    protected void requestData() {
        page = 1;
        LvRequestBody.BodyEvaluateBody body = createBody(page);
        HttpUtil.doPost(Constants.Url.COMMIT_LIST, body, new HttpResponse(MineCommitListActivity.this, EvaluateBean.class) {
            @Override
            public void onResult(Object response) {
                List<EvaluateBean.MedicineEvaluateVoListBean> commitList = ((EvaluateBean) response).getMedicineEvaluateVoList();
                adapter.setNewData(commitList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                sm.finishRefresh();
            }
        });
    }
}
