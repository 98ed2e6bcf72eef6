/*
 * Shows one tab of orders, filtered by the status string given to newInstance. Pages come from the
 * order-list endpoint into an OrderAdapter, with pull-to-refresh and load-more. Row buttons start
 * cancel, confirm-receipt, logistics, continue-pay and navigation actions. Cancel, receipt and a
 * successful Alipay payment post a RefreshOrderEvent, and every instance registered with the
 * default EventBus answers it by reloading from page 1. Payment runs in steps: payOrder gets the
 * order id, the dialog stores the chosen type in the type field, then loadPayWx or loadAliPay asks
 * the server for payment data and hands it to the WeChat or Alipay SDK.
 */
package com.ralsavik.pharmacy.ui.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.ContinuePayBean;
import com.ralsavik.pharmacy.bean.LogisticsBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.OrderBean;
import com.ralsavik.pharmacy.bean.PayBean;
import com.ralsavik.pharmacy.bean.PayResult;
import com.ralsavik.pharmacy.bean.PayWxInfo;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.event.RefreshShopCartEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine.adapter.LogisticsAdapter;
import com.ralsavik.pharmacy.ui.mine.adapter.OrderAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.weight.ChoosePayTypeDialog;
import com.ralsavik.pharmacy.weight.LogisticsDialog;
import com.ralsavik.pharmacy.weight.SureCancelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    private OrderAdapter adapter;
    /**
     * 1-based number of the most recent page requested; after a refresh and two load-more calls it
     * is 3.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every list request.
     */
    private int pageSize = 20;
    private LogisticsAdapter logisticsAdapter;
    /**
     * Built once in processingLogic around logisticsAdapter and reused for every lookup.
     */
    private LogisticsDialog logisticsDialog;

    /**
     * Fragments must be created here, because both list requests read orderStatus back from the
     * arguments bundle set below.
     */
    public static OrderFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString("orderStatus", orderStatus);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects registering the
        // same subscriber twice, so registration happens only the first time.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps a stopped fragment receiving refresh events, so
        // lists in hidden tabs are reloaded too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread whatever thread posts it, so requestData can touch the adapter;
     * the full reload also drops any pages appended by load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderEvent event) {
        requestData();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // The WeChat API object is kept in api for loadWx, so it must exist before any pay button
        // can lead there.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // Pull-to-refresh reloads page 1; requestData's responseEnd closes the refresh animation.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderAdapter();

        rvOrder.setAdapter(adapter);

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.OrderListBody orderListBody = new RequestBodyD.OrderListBody();
                // page is raised before the request is sent and lowered again on error.
                // requestData resets it to 1.
                page++;
                orderListBody.setPage(page);
                orderListBody.setPageSize(pageSize);
                // Same status filter as requestData, so appended pages belong to this tab.
                orderListBody.setMedicineOrderSonStatus(getArguments().getString("orderStatus", ""));
                HttpUtil.doPost(Constants.Url.ORDER_LIST, orderListBody, new HttpResponse(context,
                        OrderBean.class) {
                    @Override
                    public void onResult(Object result) {
                        OrderBean orderBean = (OrderBean) result;
                        List<MedicineOrderSonVoBean> medicineOrderSonVoList =
                                orderBean.getMedicineOrderSonVoList();
                        adapter.addData(medicineOrderSonVoList);
                        // A non-empty page keeps load-more enabled even when it is shorter than
                        // pageSize. For example, 25 orders give pages of 20 and 5, and then a
                        // third request returns 0 and calls loadMoreEnd.
                        if (medicineOrderSonVoList.size() > 0) {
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
                // The listener's adapter parameter shadows the field, hence the qualified
                // OrderFragment.this.adapter; position indexes the adapter's data list.
                MedicineOrderSonVoBean medicineOrderSonVoBean =
                        OrderFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_order_cancel:  //  取消订单
                        cancelOrder(medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                    case R.id.tv_pay_order:     //  继续支付
                        payOrder(medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                    case R.id.tv_logistics:     // 查看物流
                        lookLogistics(medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                    case R.id.tv_receive_goods: // 确认收货
                        receiveGoods(medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                    case R.id.tv_send_goods:      // 发货
                        IntentManager.goDeliverActivity(getActivity(),
                                medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                    // The return screen is given the row's status as well as its id.
                    case R.id.tv_return:     // 退货
                        IntentManager.goReturn(context,
                                medicineOrderSonVoBean.getMedicineOrderSonId(),
                                medicineOrderSonVoBean.getStatus());
                        break;
                    case R.id.tv_commit_order:
                        IntentManager.goCommit(context, medicineOrderSonVoBean.getMedicineOrderSonId());
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicineOrderSonVoBean orderSonVoBean =
                        OrderFragment.this.adapter.getData().get(position);
                IntentManager.goOrderDetails(context, orderSonVoBean.getMedicineOrderSonId());
            }
        });

        logisticsAdapter = new LogisticsAdapter();//物流信息
        // The dialog shows whatever lookLogistics last put into logisticsAdapter.
        logisticsDialog = new LogisticsDialog(context, logisticsAdapter);
    }

    /**
     * The adapter is filled before the size check, so an empty answer still clears earlier
     * entries; it then shows a toast instead of the dialog.
     */
    private void lookLogistics(String medicineOrderSonId) {
        RequestBodyD.OrderOperationBody orderOperationBody = new RequestBodyD.OrderOperationBody();
        orderOperationBody.setMedicineOrderSonId(medicineOrderSonId);
        HttpUtil.doPost(Constants.Url.LOGISTICS_LIST, orderOperationBody, new HttpResponse(context,
                LogisticsBean.class) {
            @Override
            public void onResult(Object result) {
                LogisticsBean logisticsBean = (LogisticsBean) result;
                List<LogisticsBean.LogisticsProgressVoListBean> logisticsProgressVoList =
                        logisticsBean.getLogisticsProgressVoList();
                logisticsAdapter.setNewData(logisticsProgressVoList);
                if (logisticsProgressVoList.size() == 0) {
                    ToastUtils.showShort("物流信息暂未更新");
                    return;
                }
                logisticsDialog.show();
            }
        });
    }

    /**
     * The continue-pay call takes the sub-order id but returns the parent medicineOrderId, which
     * both payment requests then send as the order number. On error the list is reloaded from page
     * 1.
     */
    private void payOrder(String medicineOrderSonId) {

        HttpUtil.doPost(Constants.Url.CONITUE_PAY, new LvRequestBody.ContinuePayBody(medicineOrderSonId),
                new HttpResponse(context, ContinuePayBean.class) {
                    @Override
                    public void onResult(Object result) {
                        ContinuePayBean continuePayBean = (ContinuePayBean) result;
                        String medicineOrderId = continuePayBean.getMedicineOrderId();
                        new ChoosePayTypeDialog(context) {
                            @Override
                            public void choosePayType(int type, String text) {
                                // type is stored before dispatch because loadPayWx and loadAliPay
                                // read it as the pay channel; a value other than 1 or 2 is stored
                                // but starts no request.
                                OrderFragment.this.type = type;
                                // 1: WeChat Pay, 2: Alipay
                                switch (type) {
                                    case 1:
                                        loadPayWx(medicineOrderId);
                                        break;
                                    case 2:
                                        loadAliPay(medicineOrderId);
                                        break;

                                }
                            }
                        }.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        requestData();
                    }
                });
    }

    /**
     * Sends String.valueOf(type), here "1", as the pay channel to APP_PAY and passes the returned
     * WeChat fields to loadWx.
     */
    private void loadPayWx(String medicineOrderId) {
        LvRequestBody.BodyPay bodyPay = new LvRequestBody.BodyPay();
        bodyPay.setOrderNumber(medicineOrderId);
        bodyPay.setPayChannel(String.valueOf(type));

        HttpUtil.doPost(Constants.Url.APP_PAY, bodyPay, new HttpResponse(context, PayWxInfo.class) {
            @Override
            public void onResult(Object result) {
                PayWxInfo payWxInfo = (PayWxInfo) result;
                PayWxInfo.PayInfoBean payInfo = payWxInfo.getPayInfo();
                loadWx(payInfo);
            }
        });
    }

    /**
     * Copies the payment fields from the server reply into a PayReq unchanged; the numeric
     * timestamp is turned into a string, e.g. 1700000000 becomes "1700000000".
     */
    private void loadWx(PayWxInfo.PayInfoBean payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageX();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = String.valueOf(payInfo.getTimestamp());
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }


    @Override
    protected void requestData() {
        RequestBodyD.OrderListBody orderListBody = new RequestBodyD.OrderListBody();
        page = 1;
        orderListBody.setPage(page);
        orderListBody.setPageSize(pageSize);
        orderListBody.setMedicineOrderSonStatus(getArguments().getString("orderStatus", ""));
        HttpUtil.doPost(Constants.Url.ORDER_LIST, orderListBody, new HttpResponse(context,
                OrderBean.class) {
            @Override
            public void onResult(Object result) {
                OrderBean orderBean = (OrderBean) result;
                List<MedicineOrderSonVoBean> medicineOrderSonVoList = orderBean.getMedicineOrderSonVoList();
                adapter.setNewData(medicineOrderSonVoList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // sm becomes null when the view binding is unbound, so a reply that arrives after
                // that skips finishRefresh.
                if (sm == null) {
                    return;
                }
                sm.finishRefresh();
            }
        });
    }


    /**
     * Nothing is sent until the user confirms. On success, RefreshOrderEvent reloads this list and
     * every other registered order list, not just the changed row.
     */
    private void cancelOrder(String medicineOrderSonId) {
        new SureCancelDialog(context, "取消订单", "是否取消订单？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody orderOperationBody = new RequestBodyD.OrderOperationBody();
                orderOperationBody.setMedicineOrderSonId(medicineOrderSonId);
                HttpUtil.doPost(Constants.Url.CANCEL_ORDER, orderOperationBody, new HttpResponse(context) {
                    @Override
                    public void onResult(Object result) {
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        }.show();
    }

    /**
     * Same confirm-then-post flow as cancelOrder, sent to RECEIVE_GOODS.
     */
    private void receiveGoods(String medicineOrderSonId) {
        new SureCancelDialog(context, "确认收货", "是否确认收货？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody orderOperationBody = new RequestBodyD.OrderOperationBody();
                orderOperationBody.setMedicineOrderSonId(medicineOrderSonId);
                HttpUtil.doPost(Constants.Url.RECEIVE_GOODS, orderOperationBody, new HttpResponse(context) {
                    @Override
                    public void onResult(Object result) {
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        }.show();
    }



    /**
     * Only reached from choice 2, so the pay channel sent is "2"; the returned payInfo string goes
     * to the Alipay SDK unchanged.
     */
    private void loadAliPay(String medicineOrderId) {
        LvRequestBody.BodyPay bodyPay = new LvRequestBody.BodyPay();
        bodyPay.setOrderNumber(medicineOrderId);

        bodyPay.setPayChannel(String.valueOf(type));
        HttpUtil.doPost(Constants.Url.APP_PAY, bodyPay, new HttpResponse(context, PayBean.class) {
            @Override
            public void onResult(Object result) {
                PayBean payBean = (PayBean) result;
                String payInfo = payBean.getPayInfo();
                loadZfb(payInfo);
            }
        });

    }

    /**
     * A Handler made with the no-argument constructor uses the looper of the thread that creates
     * the fragment. That lets loadZfb's worker thread hand the Alipay result back to that thread
     * for toasts and event posts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // A successful payment refreshes both the cart and the order lists.
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    } else {
                        // Any other status is logged and shown as a failure.
                        LogUtils.e(resultStatus);
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Message code that links loadZfb's messages to their case in mHandler; messages with other
     * codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 100;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map travels
     * back through mHandler tagged SDK_PAY_FLAG.
     */
    private void loadZfb(String payInfo) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created in processingLogic and used only by loadWx.
     */
    private IWXAPI api;
    /**
     * Last pay type chosen in the dialog, 1 for WeChat or 2 for Alipay; loadPayWx and loadAliPay
     * send it as the pay channel.
     */
    private int type;

}
