/*
 * Shows the whole search history page by page, with pull to refresh and load more. requestData
 * resets page to 1 and replaces the list. Each load-more first increments page, then appends the
 * reply, and ends paging when a page comes back empty. page is the state shared by these two
 * paths. Tapping a row opens the goods list for that keyword, and SearchActivity's bean and
 * adapter are reused.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchActivity;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 历史记录：服务端记下的搜索历史（SEARCH_LIST），点一条重新搜索
 */
public class HistoryListActivity extends BaseActivity {

    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SearchActivity.SearchHisAdapter adapter;
    /**
     * The 1-based number of the last page asked for. Refresh resets it, load more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int layoutID() {
        return R.layout.activity_history_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("历史记录");
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh reruns requestData, which starts again from page 1.
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchActivity.SearchHisAdapter();
        rv.setAdapter(adapter);
        // Shown whenever the adapter holds no rows, for example when the first page is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
                // Pre-increment makes page the page being requested. After a refresh page is 1, so
                // the first load-more asks for 2.
                body.setPage(++page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.SEARCH_LIST, body, new HttpResponse(context, SearchActivity.SearchHisBean.class) {
                    @Override
                    public void onResult(Object object) {
                        List<SearchActivity.SearchHisBean.MedicineSearchHisVoListBean> list = ((SearchActivity.SearchHisBean) object).getMedicineSearchHisVoList();
                        adapter.addData(list);
                        // A page with rows keeps loading enabled, and an empty page ends it. With
                        // 20 per page, a final page of exactly 20 rows is followed by one more
                        // request that comes back empty.
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null) {
                            return;
                        }
                        // Puts the footer into its failed state so the user can retry the same
                        // page.
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentManager.goSearchGoodsListActivity(context, HistoryListActivity.this.adapter.getData().get(position).getSearchContext());
            }
        });
    }

    @Override
    protected void requestData() {
        LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
        // Reset before the body is built, so a refresh always fetches page 1 and the next
        // load-more asks for page 2.
        page = 1;
        body.setPage(page);
        body.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.SEARCH_LIST, body, new HttpResponse(context, SearchActivity.SearchHisBean.class) {
            @Override
            public void onResult(Object object) {
                // Replaces everything, including rows appended by earlier load-more calls.
                adapter.setNewData(((SearchActivity.SearchHisBean) object).getMedicineSearchHisVoList());
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Stops the pull-to-refresh animation when handling of the reply ends.
                sm.finishRefresh();
            }
        });
    }
}
