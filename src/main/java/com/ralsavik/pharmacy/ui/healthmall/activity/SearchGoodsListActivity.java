/*
 * Runs a paged medicine search: the typed text is posted to the search endpoint, and the results
 * fill a RecyclerView. Page 1 replaces the list and later pages are appended to it. The keyboard
 * search action, the tv_commit button, pull-to-refresh and requestData all go through load, which
 * resets the shared page counter to 1. Scrolling to the end calls loadNew with the counter as it
 * stands. The counter moves forward only after a non-empty page arrives, so it holds the next page
 * to fetch, and the user type picks the adapter.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoBean;
import com.ralsavik.pharmacy.bean.SearchGoodsBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.goodsmanager.adapter.GoodsManagerAdapter;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterSearchGoodsList;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.SpecificationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchGoodsListActivity extends BaseActivity {

    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.edit_search)
    EditText editSearch;

    /**
     * Only used to fill the search box when the screen opens.
     */
    private String content;
    private BaseQuickAdapter adapter;
    /**
     * Next page to request; 1 means a fresh search.
     */
    private int page = 1;

    @Override
    public int layoutID() {
        return R.layout.activity_search_goods_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        this.content = getIntent().getStringExtra("content");
        editSearch.setText(content);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves the event to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    load();
                }
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        // User type "1" gets GoodsManagerAdapter with no item listeners set here; every other user
        // gets the shop list with the clicks wired below.
        if (SP.getUserInfo().getUserType().equals("1")){
            adapter = new GoodsManagerAdapter();
        }else {
            adapter = new AdapterSearchGoodsList();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The field and the callback argument are the same adapter here; each row is
                    // cast to MedicaineBean.
                    MedicaineBean bean = (MedicaineBean) SearchGoodsListActivity.this.adapter.getData().get(position);
                    IntentManager.goGoodsDetails(SearchGoodsListActivity.this,bean.getMedicineInfoId());
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    MedicaineBean bean = (MedicaineBean) SearchGoodsListActivity.this.adapter.getData().get(position);
                    // The dialog takes a MedicineInfoVoBean, so the fields it needs are copied
                    // over from the clicked row.
                    MedicineInfoBean.MedicineInfoVoBean infoBean = new MedicineInfoBean.MedicineInfoVoBean();
                    infoBean.setMedicineName(bean.getMedicineName());
                    infoBean.setMedicineHeadUrl(bean.getMedicineHeadUrl());
                    infoBean.setActPrice(bean.getActPrice());
                    infoBean.setStockNum(bean.getStockNum());
                    infoBean.setApprovalNumber(bean.getApprovalNumber());
                    infoBean.setMedicineInfoId(bean.getMedicineInfoId());
                    SpecificationDialog dialog=new SpecificationDialog(context,infoBean);
                    dialog.setFlag("加入购物车");
                    dialog.show();
                }
            });
        }
        rv.setAdapter(adapter);
        // Registered for both adapter kinds; it passes the field page, which already reads 2 after
        // a non-empty page 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNew(page);
            }
        }, rv);
    }

    @Override
    protected void requestData() {
        load();
    }

    private void load(){
        // Does nothing until processingLogic has set an adapter, so a requestData call before that
        // sends no request.
        if (adapter!=null){
            page = 1;
            loadNew(page);
        }
    }

    private void loadNew(int page){
        LvRequestBody.BodySearchList bodySearchList = new LvRequestBody.BodySearchList();
        // The query comes from the search box at the moment of the call, so edits made since
        // opening are used.
        bodySearchList.setSearchContext(editSearch.getText().toString());
        bodySearchList.setPage(page);
        HttpUtil.doPost(Constants.Url.SEARCH_MEDICINE_LIST, bodySearchList, new HttpResponse(this,SearchGoodsBean.class){
            @Override
            public void onResult(Object data) {
                SearchGoodsBean searchGoodsBean = (SearchGoodsBean) data;
                List<MedicaineBean> list = searchGoodsBean.getMedicineInfoCount();
                // Example: page 1 returns 10 items, so the field becomes 2 and the next load-more
                // asks for page 2; an empty page leaves it unchanged.
                if (list.size()>0){
                    SearchGoodsListActivity.this.page++;
                }
                if (adapter!=null){
                    // the requested page decides between replacing and appending
                    if (page==1){
                        // The empty layout is attached only once and shows when page 1 comes back
                        // with no items.
                        if (adapter.getEmptyViewCount()==0){
                            adapter.setEmptyView(R.layout.empty_default);
                        }
                        adapter.setNewData(list);
                    }else {
                        adapter.addData(list);
                        // An empty later page means the end was reached, so the footer stops
                        // asking for more.
                        if (list.size()>0){
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // A failed later page shows the footer's retry; the field still points at it.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Stops the pull-to-refresh spinner when response handling ends; load-more
                // requests pass through here too.
                sm.finishRefresh();
            }
        });
    }

    /**
     * Bound to the tv_commit view by the view binding class.
     */
    @OnClick(R.id.tv_commit)
    void search(){
        load();
    }
}
