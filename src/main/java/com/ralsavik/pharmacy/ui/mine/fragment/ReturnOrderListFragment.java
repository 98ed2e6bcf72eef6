/*
 * Shows after-sale (return) records in a paged list and runs the row actions on them. Page state
 * lives in page. requestData resets it to 1 and replaces every row; load-more raises it first,
 * appends the reply and lowers it again if the request fails. Confirmed actions post
 * RefreshOrderEvent, which this fragment also receives, so each such action ends with a reload
 * from page 1. One logistics adapter and dialog are built once and refilled on each 查看物流 tap.
 */
package com.ralsavik.pharmacy.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.LogisticsBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ReturnGoodsVoBean;
import com.ralsavik.pharmacy.bean.ReturnOrderBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine.adapter.LogisticsAdapter;
import com.ralsavik.pharmacy.ui.mine.adapter.ReturnOrderAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.LogisticsDialog;
import com.ralsavik.pharmacy.weight.SureCancelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后列表, 20 rows a page. A pharmacy sees its own returns (RETURN_ORDER_LIST), a company the
 * returns on its sales (RETURN_ORDER_LIST_COMPANY). The row buttons run the same actions as
 * ReturnOrderDetailsActivity. It reloads on pull-to-refresh and on any RefreshOrderEvent.
 * Hosted by ReturnOrderListActivity, whose class name makes 寄回 open DeliverActivity in return mode.
 */
public class ReturnOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    private ReturnOrderAdapter adapter;
    /**
     * Number of the last page requested; back to 1 after each full reload.
     */
    private int page = 1;
    /**
     * Rows per request; the same size is sent for the first page and for each load-more.
     */
    private int pageSize = 20;
    /**
     * Built once in processingLogic and shared with logisticsDialog; each lookup replaces its
     * rows.
     */
    private LogisticsAdapter logisticsAdapter;
    private LogisticsDialog logisticsDialog;
    /**
     * Read once, like ReturnOrderAdapter's holders.
     */
    private boolean isCompany = SP.isCompany();

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every return to the foreground; EventBus throws on a second
        // register.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Posted after every return action (here, in the details screen, RefuseReturnActivity and
     * DeliverActivity), so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderEvent event) {
        requestData();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_return_order;
    }

    private String listUrl() {
        // Both endpoints take the same paged body and answer with a ReturnOrderBean.
        return isCompany ? Constants.Url.RETURN_ORDER_LIST_COMPANY : Constants.Url.RETURN_ORDER_LIST;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Pull-to-refresh reloads from page 1; responseEnd in requestData stops the refresh
        // animation.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReturnOrderAdapter();
        rvOrder.setAdapter(adapter);
        // The adapter shows this view whenever it holds no rows, for example after a first page
        // with none.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_default, null));

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage bodyPage = new LvRequestBody.BodyPage();
                // page is raised before the request, for example from 1 to 2 after the first 20
                // rows; onError lowers it back.
                page++;
                bodyPage.setPage(page);
                bodyPage.setPageSize(pageSize);
                HttpUtil.doPost(listUrl(), bodyPage, new HttpResponse(context, ReturnOrderBean.class) {
                    @Override
                    public void onResult(Object result) {
                        List<ReturnGoodsVoBean> list = ((ReturnOrderBean) result).getReturnGoodsVoList();
                        // Rows are appended even from an empty page; adding nothing leaves the
                        // list unchanged.
                        adapter.addData(list);
                        // Only an empty page ends paging.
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
                        adapter.loadMoreFail();
                    }
                });
            }
        }, rvOrder);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own adapter parameter hides the field, so the field is reached
                // through ReturnOrderListFragment.this.
                ReturnGoodsVoBean bean = ReturnOrderListFragment.this.adapter.getData().get(position);
                String returnGoodsId = bean.getReturnGoodsId();
                // Each row must carry its sub-order, because this id is read before the switch
                // whatever button was tapped.
                String medicineOrderSonId = bean.getMedicineOrderSonVo().getMedicineOrderSonId();
                // Same ids as ReturnOrderDetailsActivity: cancelling goes by the sub-order id, the
                // other actions by returnGoodsId.
                switch (view.getId()) {
                    case R.id.tv_return_cancel:     // 取消售后
                        cancelReturn(medicineOrderSonId);
                        break;
                    case R.id.tv_return_goods:      // 寄回
                        // The hosting activity is ReturnOrderListActivity, so isReturn is true.
                        IntentManager.goDeliverActivity(getActivity(), returnGoodsId);
                        break;
                    case R.id.tv_logistics:         // 查看物流
                        lookLogistics(returnGoodsId);
                        break;
                    case R.id.tv_return_agree:      // 同意
                        // The sub-order status chooses which request agree sends.
                        agree(returnGoodsId, bean.getMedicineOrderSonVo().getStatus());
                        break;
                    case R.id.tv_return_refuse:     // 拒绝
                        IntentManager.goRefuseReturn(context, returnGoodsId);
                        break;
                    case R.id.tv_receive_goods:     // 确认收货
                        receiveGoods(returnGoodsId, "1", "确认收货", "是否确认收货？");
                        break;
                    case R.id.tv_refuse_receive:    // 拒绝退换
                        receiveGoods(returnGoodsId, "5", "拒绝退换", "是否拒绝退换？");
                        break;
                    // Passes the sub-order id and its status rather than returnGoodsId.
                    case R.id.tv_return:
                        IntentManager.goReturn(context, medicineOrderSonId, bean.getMedicineOrderSonVo().getStatus());
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReturnGoodsVoBean bean = ReturnOrderListFragment.this.adapter.getData().get(position);
                // Tapping the row itself opens the details screen for that return.
                IntentManager.goReturnOrderDetails(context, bean.getReturnGoodsId());
            }
        });

        logisticsAdapter = new LogisticsAdapter();
        // One dialog reused on every tap; it shows whatever logisticsAdapter currently holds.
        logisticsDialog = new LogisticsDialog(context, logisticsAdapter);
    }

    @Override
    protected void requestData() {
        LvRequestBody.BodyPage bodyPage = new LvRequestBody.BodyPage();
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        bodyPage.setPage(page);
        bodyPage.setPageSize(pageSize);
        HttpUtil.doPost(listUrl(), bodyPage, new HttpResponse(context, ReturnOrderBean.class) {
            @Override
            public void onResult(Object result) {
                List<ReturnGoodsVoBean> list = ((ReturnOrderBean) result).getReturnGoodsVoList();
                // Replaces every row, so pages loaded earlier are dropped.
                adapter.setNewData(list);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // The view may be gone by the time the request ends, so a null sm is skipped.
                if (sm == null) {
                    return;
                }
                sm.finishRefresh();
            }
        });
    }

    private void cancelReturn(String medicineOrderSonId) {
        // Cancelling is keyed by the sub-order id alone; returnGoodsId is not set on this body.
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setMedicineOrderSonId(medicineOrderSonId);
        confirmThenPost("取消售后", "是否取消售后？", Constants.Url.RETURN_CANCEL, body);
    }

    /**
     * As ReturnOrderDetailsActivity.agree: a sub-order that was never shipped (status "1") is
     * refunded at once through RECEIVE_RETURN_GOODS; otherwise CHECK_RETURN "2" asks the buyer to
     * send the goods back.
     */
    private void agree(String returnGoodsId, String orderStatus) {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setReturnGoodsId(returnGoodsId);
        String url;
        // For example, status "1" sends status "1" to RECEIVE_RETURN_GOODS, while status "3" sends
        // status "2" to CHECK_RETURN.
        if ("1".equals(orderStatus)) {
            body.setStatus("1");
            url = Constants.Url.RECEIVE_RETURN_GOODS;
        } else {
            body.setStatus("2");
            url = Constants.Url.CHECK_RETURN;
        }
        // Both branches ask the same 确认退货款？ question before posting.
        confirmThenPost("提醒", "确认退货款？", url, body);
    }

    private void lookLogistics(String returnGoodsId) {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setReturnGoodsId(returnGoodsId);
        HttpUtil.doPost(Constants.Url.RETURN_LOGISTICS_LIST, body, new HttpResponse(context, LogisticsBean.class) {
            @Override
            public void onResult(Object obj) {
                List<LogisticsBean.LogisticsProgressVoListBean> list = ((LogisticsBean) obj).getLogisticsProgressVoList();
                // Rows are replaced before the size check, so an empty reply also clears the steps
                // of an earlier lookup.
                logisticsAdapter.setNewData(list);
                // With no steps the dialog stays closed and only a toast shows.
                if (list.size() == 0) {
                    ToastUtils.showShort("物流信息暂未更新");
                    return;
                }
                logisticsDialog.show();
            }
        });
    }

    /**
     * RECEIVE_RETURN_GOODS with status "1" confirms receipt of the returned goods; "5" refuses them.
     */
    private void receiveGoods(String returnGoodsId, String status, String title, String message) {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setReturnGoodsId(returnGoodsId);
        body.setStatus(status);
        // Confirming and refusing share one endpoint and differ only in the status value.
        confirmThenPost(title, message, Constants.Url.RECEIVE_RETURN_GOODS, body);
    }

    /**
     * After the user confirms, posts the return action and refreshes the order and return lists.
     */
    private void confirmThenPost(String title, String message, final String url, final RequestBodyD.OrderOperationBody body) {
        // The request is sent only from onSureClick, so nothing changes on the server until the
        // user confirms.
        new SureCancelDialog(context, title, message) {
            @Override
            public void onSureClick() {
                // The qualified ReturnOrderListFragment.this.context names the fragment's context
                // explicitly inside the dialog subclass.
                HttpUtil.doPost(url, body, new HttpResponse(ReturnOrderListFragment.this.context) {
                    @Override
                    public void onResult(Object obj) {
                        // This event also reaches onMessageEvent here, which reloads page 1 so the
                        // row shows its new state.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        }.show();
    }
}
