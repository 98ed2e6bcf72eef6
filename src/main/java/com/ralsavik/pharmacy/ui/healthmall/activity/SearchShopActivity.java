/*
 * Searches shops by name and shows them in a paged list headed by a title row. Tapping the search
 * icon stores the typed name and calls requestData, which resets the page to 1 and replaces the
 * list, and pull-to-refresh repeats that with the stored name. Reaching the end of the list posts
 * the next page and appends it. Page 1 and later pages share the name, page and pageSize fields,
 * and tapping a shop row opens that shop's page.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.SearchShopListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.adapter.SearchShopAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 搜索店铺
 */
public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchShopAdapter shopAdapter;
    /**
     * Stays null until the search icon is tapped, so a refresh before that sends a null name;
     * edits in the box are not used until the next tap.
     */
    private String name;
    private int page = 1;
    /**
     * Each request asks for up to 20 shops.
     */
    private int pageSize = 20;

    @Override
    public int layoutID() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initBar() {
        // Light status bar mode, so the status bar icons are drawn dark.
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        shopAdapter = new SearchShopAdapter();
        rvShop.setAdapter(shopAdapter);
        refreshLayout.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        }));
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the call, so after page 1 this asks for page 2.
                HttpUtil.doPost(Constants.Url.SEARCH_SHOP_LIST, new RequestBodyD.SearchShopBody(name, ++page, pageSize), new HttpResponse(context, SearchShopListBean.class) {
                    @Override
                    public void onResult(Object data) {
                        SearchShopListBean searchShopListBean = (SearchShopListBean) data;
                        List<SearchShopListBean.SysUserVoListBean> list = searchShopListBean.getSysUserVoList();
                        shopAdapter.addData(list);
                        // An empty page ends loading more; any rows mark this page done so the
                        // footer can ask again.
                        if (list.size() > 0) {
                            shopAdapter.loadMoreComplete();
                        } else {
                            shopAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        // loadMoreFail shows the retry footer. Example: a request for page 3
                        // fails, page drops back to 2, and the retry raises it to 3 again.
                        shopAdapter.loadMoreFail();
                    }
                });

            }
        }, rvShop);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from shopAdapter's data, which holds the header at index 0.
                SearchShopListBean.SysUserVoListBean bean = shopAdapter.getData().get(position);
                // The header row is no shop and opens nothing.
                if (bean.getItemType() == SearchShopAdapter.TITLE) {
                    return;
                }
                // Passes the shop's user id and the fixed value "3" on to the shop page.
                IntentManager.goShopPersonalActivity(SearchShopActivity.this, bean.getSysUserId(), "3");
            }
        });

    }

    @OnClick(R.id.img_search)
    void search() {
        name = etSearch.getText().toString();
        requestData();
    }

    @Override
    protected void requestData() {
        // The page = 1 inside the call resets the counter before the body is built, so each new
        // search or refresh starts at page 1.
        HttpUtil.doPost(Constants.Url.SEARCH_SHOP_LIST, new RequestBodyD.SearchShopBody(name, page = 1, pageSize), new HttpResponse(context, SearchShopListBean.class) {
            @Override
            public void onResult(Object data) {
                SearchShopListBean searchShopListBean = (SearchShopListBean) data;
                // The returned list itself is changed: it gains the header and then replaces the
                // adapter data.
                List<SearchShopListBean.SysUserVoListBean> list = searchShopListBean.getSysUserVoList();
                // header item shown above the results
                SearchShopListBean.SysUserVoListBean bean = new SearchShopListBean.SysUserVoListBean();
                // The TITLE item type marks this as the header row. It is inserted at index 0 even
                // when there are no results.
                bean.setTitle("精选店铺");
                bean.setItemType(SearchShopAdapter.TITLE);
                list.add(0, bean);
                shopAdapter.setNewData(list);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // unbind sets refreshLayout to null, so a response arriving after that skips the
                // call.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
