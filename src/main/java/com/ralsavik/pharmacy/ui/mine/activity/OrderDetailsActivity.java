/*
 * Shows one sub-order and drives the actions allowed on it. requestData posts the order id from
 * the launching intent and puts the returned sub-order into a one-row list. It also fills a header
 * with the delivery address and a footer with amount, number, date, logistics number and pay
 * channel, then shows the bottom buttons that fit the returned status and whether the user is a
 * company account. For status "0" it also fetches the remaining pay time and runs a one-second
 * countdown. Button clicks lead to cancel, confirm receipt, review, return, ship, logistics or
 * payment, all keyed by the medicineOrderSonId field that requestData fills. Payment calls
 * continue-pay, lets the user pick WeChat or Alipay, and hands the server's pay data to that SDK,
 * while a delivered RefreshOrderEvent reloads the details.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.ContinuePayBean;
import com.ralsavik.pharmacy.bean.LogisticsBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.OrderDetailsBean;
import com.ralsavik.pharmacy.bean.PayBean;
import com.ralsavik.pharmacy.bean.PayResult;
import com.ralsavik.pharmacy.bean.PayTimeBean;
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
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.ChoosePayTypeDialog;
import com.ralsavik.pharmacy.weight.LogisticsDialog;
import com.ralsavik.pharmacy.weight.SureCancelDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  订单详情页
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.tv_receive_goods)
    TextView tvReceiveGoods;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    /**
     * Sub-order id taken from the detail response rather than the intent; it stays empty until the
     * first response arrives, which is why cancel and receipt check it before use.
     */
    private String medicineOrderSonId;
    /**
     * Parent order id copied from the latest detail response; payment uses the id returned by
     * continue-pay instead.
     */
    private String medicineOrderId;

    /**
     * Footer and header text views are looked up once in createFooter and createHeader, so they
     * are null until processingLogic has built those views.
     */
    private TextView tvTotal;
    private TextView tvOrderNumber;
    private TextView tvLogisticsNumber;
    private TextView tvDate;
    private TextView tvPayType;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    /**
     * One dialog and adapter are created once and reused for every logistics lookup; each lookup
     * replaces the adapter's data before showing the dialog.
     */
    private LogisticsDialog logisticsDialog;
    private LogisticsAdapter logisticsAdapter;
    /**
     * Pay channel picked in the dialog, kept so loadPayWx and loadAliPay can send it as the
     * payChannel string; in payOrder's switch 1 starts WeChat and 2 starts Alipay.
     */
    private int type;
    /**
     * Tags the Alipay result message that the worker thread sends to mHandler, so handleMessage
     * can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 100;
    /**
     * WeChat API handle created and registered in processingLogic; loadWx sends the pay request
     * through it.
     */
    private IWXAPI api;
    /**
     * Current pay countdown, kept so a reload, a status change or onDestroy can cancel it;
     * otherwise an old timer could keep ticking and fire onFinish after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.tv_return_agree)
    TextView tvReturnAgree;
    @BindView(R.id.tv_return_refuse)
    TextView tvReturnRefuse;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_refuse_receive)
    TextView tvRefuseReceive;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private OrderAdapter adapter;
    /**
     * Read once when the activity is constructed. When true, buyer actions (cancel, pay, return,
     * receive, review) stay hidden and status "1" shows the ship button instead.
     */
    private boolean company = SP.isCompany();
    /**
     * Last status string from the server; the return screen receives it along with the id.
     */
    private String status;


    /**
     * Runs on the main thread so requestData's response can update views. The countdown's onFinish
     * and the cancel and receipt results reach this method by posting RefreshOrderEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderEvent event) {
        requestData();
    }

    /**
     * Sets up the WeChat API, the order list with its header and footer, and the logistics dialog.
     * The header and footer must exist here because requestData's response writes into their text
     * views.
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("订单详情");

        // The app is created and then registered under the same id; loadWx's sendReq goes through
        // this registered handle.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderAdapter(true);
        rvOrder.setAdapter(adapter);
        adapter.addHeaderView(createHeader());
        adapter.addFooterView(createFooter());

        logisticsAdapter = new LogisticsAdapter();
        logisticsDialog = new LogisticsDialog(context, logisticsAdapter);
    }

    /**
     * Inflates the footer and keeps its text views in fields, so each detail response can rewrite
     * them without another lookup.
     */
    private View createFooter() {
        View footer = LayoutInflater.from(context).inflate(R.layout.item_order_footer, null);
        tvTotal = footer.findViewById(R.id.tv_total);
        tvOrderNumber = footer.findViewById(R.id.tv_order_number);
        tvLogisticsNumber = footer.findViewById(R.id.tv_logistics);
        tvDate = footer.findViewById(R.id.tv_date);
        tvPayType = footer.findViewById(R.id.tv_pay_type);
        return footer;
    }

    /**
     * The header layout has an empty-address view that is hidden here, while its name, phone and
     * address views are kept for the response to fill.
     */
    private View createHeader() {
        View header = LayoutInflater.from(context).inflate(R.layout.item_order_header, null);
        View emptyView = header.findViewById(R.id.re_empty);
        emptyView.setVisibility(View.GONE);
        tvName = header.findViewById(R.id.tv_nickname);
        tvPhone = header.findViewById(R.id.tv_phone);
        tvAddress = header.findViewById(R.id.tv_address);
        return header;
    }

    //请求数据
    @Override
    protected void requestData() {
        //订单详情接口
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        // The intent extra "orderId" is sent as the sub-order id of the detail request.
        String orderId = getIntent().getStringExtra("orderId");
        body.setMedicineOrderSonId(orderId);
        HttpUtil.doPost(Constants.Url.ORDER_DETAILS, body, new HttpResponse(context,
                OrderDetailsBean.class) {
            @Override
            public void onResult(Object object) {
                // The single sub-order is wrapped in a one-item list because the adapter shows a
                // list; the header and footer sit around that one row.
                OrderDetailsBean orderDetails = (OrderDetailsBean) object;
                MedicineOrderSonVoBean medicineOrderSonVo = orderDetails.getMedicineOrderSonVo();
                List<MedicineOrderSonVoBean> medicineOrderSonVoBeanList = new ArrayList<>();
                medicineOrderSonVoBeanList.add(medicineOrderSonVo);
                adapter.setNewData(medicineOrderSonVoBeanList);

                medicineOrderId = medicineOrderSonVo.getMedicineOrderId();
                medicineOrderSonId = medicineOrderSonVo.getMedicineOrderSonId();
                //地址信息
                MedicineOrderSonVoBean.PayUserAddressJsonBean payUserAddressJson = medicineOrderSonVo.getPayUserAddressJson();
                tvName.setText(payUserAddressJson.getAddressName());
                tvPhone.setText(payUserAddressJson.getMobile());
                // The full address is the region text followed directly by the street address,
                // with nothing between them.
                tvAddress.setText(payUserAddressJson.getRegionFull() + payUserAddressJson.getAddress());

                //底部信息
                tvTotal.setText(medicineOrderSonVo.getPayAmount());
                tvOrderNumber.setText(medicineOrderSonVo.getMedicineOrderSonId());
                tvDate.setText(medicineOrderSonVo.getCreateTime());
                tvLogisticsNumber.setText(medicineOrderSonVo.getLogisticsNumber());
                String payChannel = medicineOrderSonVo.getPayChannel();
                // Any channel other than "1" is shown as Alipay, for example "2" as well as any
                // other value.
                tvPayType.setText(payChannel.equals("1") ? "微信" : "支付宝");
                status = medicineOrderSonVo.getStatus();
                // An order no longer unpaid stops and hides the payment countdown.
                if (!"0".equals(status) && countDownTimer != null) {
                    countDownTimer.cancel();
                    tvTime.setVisibility(View.GONE);
                }

                //底部按钮的显示状态
                switch (status) {
                    case "0"://待支付
                        tvOrderCancel.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvPayOrder.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvLogistics.setVisibility(View.GONE);
                        tvCommitOrder.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(View.GONE);
                        // Only unpaid orders fetch the remaining time; the request uses
                        // medicineOrderSonId, which is assigned a few lines above, so the call
                        // must stay after that assignment.
                        loadPayTime();
                        break;
                    case "1"://待发货
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.GONE);
                        tvCommitOrder.setVisibility(View.GONE);
                        // For status "1" a buyer sees return and a company account sees ship; the
                        // two are never visible together.
                        tvReturn.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(company ? View.VISIBLE : View.GONE);
                        break;
                    // Status "2" hides all seven buttons.
                    case "2":
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.GONE);
                        tvCommitOrder.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(View.GONE);
                        break;
                    case "3"://待收货  可退货
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        tvCommitOrder.setVisibility(View.GONE);
                        // While awaiting receipt a buyer can return, confirm receipt or view
                        // logistics; a company account sees only logistics.
                        tvReturn.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvReceiveGoods.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvSendGoods.setVisibility(View.GONE);
                        break;
                    case "4"://可评价
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        tvCommitOrder.setVisibility(company ? View.GONE : View.VISIBLE);
                        tvReturn.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(View.GONE);
                        break;
                    // Statuses "5", "6" and "8" show only the logistics button.
                    case "5":
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        tvCommitOrder.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(View.GONE);
                        break;
                    case "6":
                    case "8":
                        tvOrderCancel.setVisibility(View.GONE);
                        tvPayOrder.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        tvCommitOrder.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvSendGoods.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    //获取待支付订单的 剩余时间
    private void loadPayTime() {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setMedicineOrderSonId(medicineOrderSonId);
        // Asks for the seconds left before the unpaid sub-order closes, keyed by the sub-order id.
        HttpUtil.doPost(Constants.Url.getPayCountDownTimeStamp, body, new HttpResponse(context,
                PayTimeBean.class) {
            @Override
            public void onResult(Object object) {
                PayTimeBean payTimeBean = (PayTimeBean) object;
                long payCountDownTimeStamp = payTimeBean.getPayCountDownTimeStamp();
                tvTime.setVisibility(View.VISIBLE);
                //重新加载时先停掉之前的倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The server value is treated as seconds and times 1000 gives milliseconds, e.g.
                // 900 becomes 900000 ms, a fifteen-minute countdown ticking once a second.
                countDownTimer = new CountDownTimer(1000L * payCountDownTimeStamp, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checked because the timer ticks on its own schedule and may run while
                        // the view is no longer bound.
                        if (tvTime != null) {
                            // The remaining milliseconds are formatted as a time span with
                            // precision 4, then followed by the auto-close notice.
                            tvTime.setText(ConvertUtils.millis2FitTimeSpan(millisUntilFinished, 4) + "后订单自动关闭");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Skips all work when the activity is closing, so no toast or reload fires
                        // for a screen that is going away.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (tvTime != null) {
                            tvTime.setVisibility(View.GONE);
                        }
                        ToastUtils.showShort("订单已取消");
                        // Posting the event reloads this screen through onMessageEvent, which then
                        // sees the new status, and any other subscriber refreshes too.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                };
                countDownTimer.start();
            }

        });
    }

    /**
     * Asks for confirmation first. On success it reloads, broadcasts RefreshOrderEvent so order
     * lists update, and closes the screen.
     */
    private void cancelOrder(final String orderNumber) {
        new SureCancelDialog(context, "取消订单", "是否取消订单？") {
            @Override
            public void onSureClick() {
                //取消订单
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                body.setMedicineOrderSonId(orderNumber);
                HttpUtil.doPost(Constants.Url.CANCEL_ORDER, body, new HttpResponse(OrderDetailsActivity.this.context) {
                    @Override
                    public void onResult(Object object) {
                        requestData();
                        EventBus.getDefault().post(new RefreshOrderEvent());
                        finish();
                    }
                });
            }
        }.show();
    }

    /**
     * Same confirmation flow as cancelOrder, but the screen stays open and the reload switches the
     * buttons to the new status.
     */
    private void receiveGoods(final String orderNumber) {
        new SureCancelDialog(context, "确认收货", "是否确认收货？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                body.setMedicineOrderSonId(orderNumber);
                HttpUtil.doPost(Constants.Url.RECEIVE_GOODS, body, new HttpResponse(OrderDetailsActivity.this.context) {
                    @Override
                    public void onResult(Object object) {
                        requestData();
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        }.show();
    }

    /**
     * One handler serves all seven bottom buttons and dispatches on the view id. Cancel and
     * receipt stop with a toast while medicineOrderSonId is still empty.
     */
    @OnClick({R.id.tv_order_cancel, R.id.tv_commit_order, R.id.tv_pay_order, R.id.tv_return,
            R.id.tv_send_goods, R.id.tv_receive_goods, R.id.tv_logistics})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_order_cancel://取消订单
                if (TextUtils.isEmpty(medicineOrderSonId)) {
                    ToastUtils.showShort("数据有误，请稍后重试");
                    return;
                }
                cancelOrder(medicineOrderSonId);
                break;
            case R.id.tv_commit_order://评价
                IntentManager.goCommit(context, medicineOrderSonId);
                break;
            case R.id.tv_pay_order: //支付
                payOrder(medicineOrderSonId);
                break;
            case R.id.tv_return://退货
                // The return screen gets the current status along with the sub-order id.
                IntentManager.goReturn(context, medicineOrderSonId, status);
                break;
            case R.id.tv_send_goods://发货
                IntentManager.goDeliverActivity(context, medicineOrderSonId);
                break;
            case R.id.tv_receive_goods://确认收货
                if (TextUtils.isEmpty(medicineOrderSonId)) {
                    ToastUtils.showShort("数据有误，请稍后重试");
                    return;
                }
                receiveGoods(medicineOrderSonId);
                break;
            case R.id.tv_logistics://物流
                //订单物流列表
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                body.setMedicineOrderSonId(medicineOrderSonId);
                // Fetches the logistics progress for this sub-order and loads it into the shared
                // adapter before deciding whether to show the dialog.
                HttpUtil.doPost(Constants.Url.LOGISTICS_LIST, body,
                        new HttpResponse(context, LogisticsBean.class) {
                            @Override
                            public void onResult(Object object) {
                                LogisticsBean logisticsBean = (LogisticsBean) object;
                                List<LogisticsBean.LogisticsProgressVoListBean> logisticsProgressVoList = logisticsBean.getLogisticsProgressVoList();
                                logisticsAdapter.setNewData(logisticsProgressVoList);
                                // An empty progress list shows a toast instead of opening an empty
                                // dialog.
                                if (logisticsProgressVoList.size() == 0) {
                                    ToastUtils.showShort("物流信息暂未更新");
                                } else {
                                    logisticsDialog.show();
                                }
                            }
                        });
                break;
        }
    }


    /**
     * Calls continue-pay for the sub-order, which returns the parent order id used for the actual
     * payment, then opens the pay-type dialog. On error the details are reloaded so the buttons
     * match the server's current status.
     */
    private void payOrder(final String orderNumber) {
        //继续支付接口
        LvRequestBody.ContinuePayBody continuePayBody = new LvRequestBody.ContinuePayBody(orderNumber);
        HttpUtil.doPost(Constants.Url.CONITUE_PAY, continuePayBody, new HttpResponse(context, ContinuePayBean.class) {
            @Override
            public void onResult(Object object) {
                ContinuePayBean continuePayBean = (ContinuePayBean) object;
                String medicineOrderId = continuePayBean.getMedicineOrderId();

                new ChoosePayTypeDialog(OrderDetailsActivity.this.context) {
                    @Override
                    public void choosePayType(int chooseType, String chooseTypeName) {
                        // The choice is stored before the switch so the pay request sends it as
                        // payChannel; a value other than 1 or 2 is stored but starts no payment.
                        OrderDetailsActivity.this.type = chooseType;
                        switch (chooseType) {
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
            public void onError(String errCode, String errMsg) {
                super.onError(errCode, errMsg);
                requestData();
            }
        });

    }

    /**
     * Requests WeChat pay parameters from APP_PAY using the parent order id and the stored
     * channel, then passes them to loadWx.
     */
    private void loadPayWx(String orderNumber) {
        LvRequestBody.BodyPay payBody = new LvRequestBody.BodyPay();
        payBody.setOrderNumber(orderNumber);
        payBody.setPayChannel(String.valueOf(type));
        HttpUtil.doPost(Constants.Url.APP_PAY, payBody, new HttpResponse(context, PayWxInfo.class) {
            @Override
            public void onResult(Object object) {
                PayWxInfo payWxInfo = (PayWxInfo) object;
                PayWxInfo.PayInfoBean payInfo = payWxInfo.getPayInfo();
                loadWx(payInfo);

            }
        });
    }

    /**
     * Copies the fields returned by the server into a WeChat PayReq and sends it. The numeric
     * timestamp is converted to a string because PayReq holds it as text.
     */
    private void loadWx(PayWxInfo.PayInfoBean payInfo) {
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.packageValue = payInfo.getPackageX();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = String.valueOf(payInfo.getTimestamp());
        request.sign = payInfo.getSign();

        api.sendReq(request);

    }

    /**
     * Uses the same APP_PAY endpoint as loadPayWx, but reads the response as a single pay-info
     * string for the Alipay SDK.
     */
    private void loadAliPay(String orderNumber) {
        LvRequestBody.BodyPay payBody = new LvRequestBody.BodyPay();
        payBody.setOrderNumber(orderNumber);
        payBody.setPayChannel(String.valueOf(type));

        HttpUtil.doPost(Constants.Url.APP_PAY, payBody, new HttpResponse(context, PayBean.class) {
            @Override
            public void onResult(Object object) {
                PayBean payBean = (PayBean) object;
                String payInfo = payBean.getPayInfo();
                loadZfb(payInfo);
            }
        });
    }


    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The result
     * map goes back through mHandler so the toast and finish happen on the main thread; true asks
     * the SDK to show its loading view.
     */
    private void loadZfb(final String payInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailsActivity.this);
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
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper, the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map that loadZfb put there, so the unchecked cast matches
                // what was sent.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签并验签

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the screen closes and posts events so the shopping cart and order
                    // lists refresh; any other status logs its code and shows a failure toast.
                    ToastUtils.showShort("支付成功");
                    finish();
                    EventBus.getDefault().post(new RefreshShopCartEvent());
                    EventBus.getDefault().post(new RefreshOrderEvent());
                } else {
                    LogUtils.e(resultStatus);
                    ToastUtils.showShort("支付失败");
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down, so no further ticks or onFinish
        // run afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int layoutID() {
        return R.layout.activity_order_details;
    }
}
