/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more.
 * requestData() resets page to 1 and replaces the adapter's data with the first page. The
 * adapter's load-more callback requests the next page and appends it. Both paths share page and
 * pageSize, so a refresh in the middle of paging restarts counting from page 1.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.WithdrawListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine_company.adapter.WithdrawListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WithdrawListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    private WithdrawListAdapter adapter;
    /**
     * page is the last page requested, lowered again when a load-more fails. It starts at 1 and is
     * reset to 1 by every refresh.
     */
    private int page = 1;
    /**
     * Number of records asked for per request. Paging ends only on an empty page, not on a short
     * one.
     */
    private int pageSize = 20;

    @Override
    public int layoutID() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("提现记录");

        // Pull-to-refresh goes through requestData(), so it also resets page.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawListAdapter();
        rv.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
                // Pre-increment: after page 1 has loaded, the first load-more asks for page 2 and
                // leaves page at 2.
                body.setPage(++page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.WITHDRAW_LIST, body, new HttpResponse(WithdrawListActivity.this, WithdrawListBean.class) {
                    @Override
                    public void onResult(Object o) {
                        WithdrawListBean bean = (WithdrawListBean) o;
                        List<WithdrawListBean.UserAccountDrawVoListBean> datas = bean.getUserAccountDrawVoList();
                        // The page is appended before the check. An empty list adds nothing, and
                        // loadMoreEnd() stops further load-more calls. Any returned rows lead to
                        // loadMoreComplete(), so the next load-more can fire.
                        adapter.addData(datas);
                        if (datas.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        super.onError(resultCode, message);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null) {
                            return;
                        }
                        adapter.loadMoreFail();
                    }
                });

            }
        }, rv);

    }

    @Override
    protected void requestData() {
        LvRequestBody.BodyPage requestBody = new LvRequestBody.BodyPage();
        // Resetting page here makes the next load-more ask for page 2 again.
        page = 1;
        requestBody.setPage(page);
        requestBody.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.WITHDRAW_LIST, requestBody, new HttpResponse(this, WithdrawListBean.class) {
            @Override
            public void onResult(Object o) {
                WithdrawListBean bean = (WithdrawListBean) o;
                List<WithdrawListBean.UserAccountDrawVoListBean> datas = bean.getUserAccountDrawVoList();
                // setNewData replaces the rows from any earlier pages.
                adapter.setNewData(datas);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // unbind() sets sm to null, so this check covers a response that arrives after the
                // views were released. Otherwise the refresh spinner is stopped.
                if (sm == null) {
                    return;
                }
                sm.finishRefresh();
            }
        });
    }
}
