/*
 * Shows the user's collected companies as a paged list. Pulling down reloads page one and replaces
 * the rows, and scrolling to the end appends the next page. A tap opens the company's shop and a
 * long press asks whether to cancel the collection. The page counter is shared by the refresh and
 * load-more paths: requestData resets it to 1, and load-more advances it before each request and
 * steps it back on error. Closing the screen posts a MineEvent.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.CollListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.MineEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine.adapter.CollectShopAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能介绍: 收藏列表
 */
public class CollectListActivity extends BaseActivity {


    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CollectShopAdapter adapter;
    /**
     * Last page requested. It starts at 1 because requestData loads page 1, so the first load-more
     * asks for page 2.
     */
    private int page = 1;
    /**
     * Rows asked for per page by both the refresh and the load-more request.
     */
    private int pageSize = 20;

    @Override
    public int layoutID() {
        return R.layout.activity_collect_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("收藏列表");
        // A pull reruns requestData, which starts again from page 1 rather than reloading the
        // current page.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectShopAdapter();
        rv.setAdapter(adapter);
        // Shown by the adapter while its data list is empty, for example when page 1 returns no
        // rows.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));
        // Bound to rv, so it fires as the list scrolls to its last row; each call asks for the
        // page after the one last requested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage bodyPage = new LvRequestBody.BodyPage();
                // Advanced before sending: with page at 3 this call requests page 4, and onError
                // puts it back to 3.
                page++;
                bodyPage.setPage(page);
                bodyPage.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.COLL_LIST, bodyPage, new HttpResponse(CollectListActivity.this,CollListBean.class) {
                    @Override
                    public void onResult(Object data) {
                        List<CollListBean.MedicineCollectVoListBean> collListBeans = ((CollListBean) data).getMedicineCollectVoList();
                        adapter.addData(collListBeans);
                        // A non-empty page re-arms load-more and an empty one marks the end.
                        // Example: with 45 rows, pages 1 to 3 return 20, 20 and 5. The 5-row page
                        // still calls loadMoreComplete, so one more request for page 4 gets 0 rows
                        // and ends paging.
                        if (collListBeans.size() > 0) {
                            adapter.loadMoreComplete();
                        }else{
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null){
                            return;
                        }
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rv);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the activity's adapter field, since the callback parameter shadows
                // that name. The row is captured here so the dialog keeps its company id even if
                // the list changes.
                CollListBean.MedicineCollectVoListBean medicineCollectVoListBean = CollectListActivity.this.adapter.getData().get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(CollectListActivity.this);
                builder.setTitle("是否取消收藏?");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is removed by its company once the server confirms.
                        loadCollCancle(medicineCollectVoListBean.getCompanyId());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                // Consumed, so the release does not also open the shop.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollListBean.MedicineCollectVoListBean medicineCollectVoListBean = CollectListActivity.this.adapter.getData().get(position);
                // Opens the shop screen for the tapped row's company id.
                IntentManager.goShopPersonalActivity(CollectListActivity.this,medicineCollectVoListBean.getCompanyId(),"1");
            }
        });
    }

    /**
     * Cancels the collection of one company on the server. Its row is removed only in onResult, so
     * the local list is untouched unless that callback runs.
     */
    private void loadCollCancle(String companyId) {
        LvRequestBody.BodyCollStatus bodyCollStatus = new LvRequestBody.BodyCollStatus();
        bodyCollStatus.setCompanyId(companyId);
        // Only onResult is overridden, so a failed cancel leaves the row in place and is handled
        // by HttpResponse itself.
        HttpUtil.doPost(Constants.Url.COLL_CANCLE_COMPANY, bodyCollStatus, new HttpResponse(CollectListActivity.this) {
            @Override
            public void onResult(Object data) {
                ToastUtils.showShort("取消收藏成功");
                // Found by company, as the list may have changed since the long press.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (companyId.equals(adapter.getData().get(i).getCompanyId())) {
                        // Only the first match is removed; the break also stops the loop from
                        // indexing into the shrunken list.
                        adapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void requestData() {
        LvRequestBody.BodyPage bodyPage = new LvRequestBody.BodyPage();
        // Always restarts at page 1, so the next load-more continues from page 2.
        page = 1;
        bodyPage.setPage(page);
        bodyPage.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.COLL_LIST, bodyPage, new HttpResponse(CollectListActivity.this,CollListBean.class) {
            @Override
            public void onResult(Object data) {
                List<CollListBean.MedicineCollectVoListBean> collListBeans = ((CollListBean) data).getMedicineCollectVoList();
                // Replaces all rows, dropping any pages that load-more appended.
                adapter.setNewData(collListBeans);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // Stops the pull-to-refresh indicator that the listener in processingLogic
                // started.
                sm.finishRefresh();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so MineEvent subscribers learn that this screen has
        // closed.
        EventBus.getDefault().post(new MineEvent());
    }
}
