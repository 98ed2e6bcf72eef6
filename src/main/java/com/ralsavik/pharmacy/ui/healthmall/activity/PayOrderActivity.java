/*
 * Checkout screen that turns confirmed goods into an order and starts payment. It lists the shop
 * groups from the "data" extra under a header holding the delivery address. The address comes from
 * GET_DEFAULT_ADDRESS or from a pick on the address list delivered by EventBus; both paths write
 * userAddressId, which commit checks. Commit asks for a pay type, then posts CREATE_ORDER with the
 * address, channel, cart ids and every medicine line. For WeChat or Alipay it then fetches APP_PAY
 * parameters and hands them to that SDK. Once the order exists, every outcome except an Alipay
 * success opens the to-pay tab of the order list and closes this page.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AddressListBean;
import com.ralsavik.pharmacy.bean.CommitOrderBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.bean.PayBean;
import com.ralsavik.pharmacy.bean.PayResult;
import com.ralsavik.pharmacy.bean.PayWxInfo;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.event.RefreshShopCartEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.healthmall.adapter.PayOrderAdapter;
import com.ralsavik.pharmacy.utils.BigDecimalUtils;
import com.ralsavik.pharmacy.utils.IntentUtils;
import com.ralsavik.pharmacy.weight.ChoosePayTypeDialog;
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
 * 确认订单：收货地址、按店铺分组的商品、合计，选择支付方式后提交订单并支付。
 * 类名和包名不能改：IntentUtils.goAddressList 只对 "ui.healthmall.activity.PayOrderActivity" 打开选择地址模式。
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * 支付宝结果消息
     */
    private static final int SDK_PAY_FLAG = 100;
    /**
     * 待付款页签在 OrderListActivity 里的下标
     */
    private static final int ORDER_TAB_TO_PAY = 1;

    private OrderConfirmBean orderConfirmBean;
    /**
     * Cart row ids sent with CREATE_ORDER; after a successful order, RefreshShopCartEvent lets the
     * cart screen reload without them.
     */
    private ArrayList<String> userShopCarIdList;
    private PayOrderAdapter adapter;
    /**
     * Registered with the WeChat app id in processingLogic, before any PayReq can be sent.
     */
    private IWXAPI api;
    private View reEmpty;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    /**
     * Null means no address has been chosen. commit refuses to go on while it is empty, and the
     * default-address reply fills it only while it is empty.
     */
    private String userAddressId;
    /**
     * 选择的支付方式：1 微信 2 支付宝 5 其他（ChoosePayTypeDialog）
     */
    private int type;

    /**
     * 地址列表（选择模式）点中的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(AddressListBean.UserReceiveAddressVoListBean bean) {
        // Runs on the main thread, so it may touch the header views; a picked address always
        // replaces the current one, including a default that was shown.
        setAddress(bean);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("确认订单");

        // The third argument, false, turns off the SDK's signature check when creating the API
        // object.
        api = WXAPIFactory.createWXAPI(context, Constants.WX.WX_APPID, false);
        api.registerApp(Constants.WX.WX_APPID);

        // Supplies both the rows and the totals; processingLogic and createOrder read its shop
        // list directly, so the activity must be started with this extra.
        orderConfirmBean = (OrderConfirmBean) getIntent().getSerializableExtra("data");
        // 立即购买时为空列表
        userShopCarIdList = getIntent().getStringArrayListExtra("userShopCarIdList");

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PayOrderAdapter();
        rv.setAdapter(adapter);
        // The header is added before the data so it sits above the first shop row; createHeader
        // also puts it into the empty-address state.
        adapter.addHeaderView(createHeader());
        adapter.setNewData(orderConfirmBean.getOrderConfirmVoList());

        //合计 = 各店铺合计之和
        String total = "0.00";
        // Example: shops with real totals 12.50 and 8.30 give 0.00, then 12.50, then 20.80, with 2
        // passed as the scale argument; an empty shop list leaves 0.00.
        for (OrderConfirmBean.OrderConfirmVoListBean shop : orderConfirmBean.getOrderConfirmVoList()) {
            total = BigDecimalUtils.add(total, shop.getRealAllPrice(), 2);
        }
        tvTotal.setText(total);
    }

    private View createHeader() {
        View header = LayoutInflater.from(context).inflate(R.layout.item_order_header, null);
        reEmpty = header.findViewById(R.id.re_empty);
        tvName = header.findViewById(R.id.tv_nickname);
        tvPhone = header.findViewById(R.id.tv_phone);
        tvAddress = header.findViewById(R.id.tv_address);
        // 点击地址栏去选择收货地址
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goAddressList(PayOrderActivity.this);
            }
        });
        // Called last because it writes the view fields found just above.
        setAddress(null);
        return header;
    }

    /**
     * The one place that keeps userAddressId and the header views in step; passing null clears
     * both.
     */
    private void setAddress(AddressListBean.UserReceiveAddressVoListBean bean) {
        if (bean == null) {
            userAddressId = null;
            reEmpty.setVisibility(View.VISIBLE);
            tvName.setText("");
            tvPhone.setText("");
            tvAddress.setText("");
            return;
        }
        userAddressId = bean.getUserReceiveAddressId();
        reEmpty.setVisibility(View.GONE);
        tvName.setText(bean.getReceiverName());
        tvPhone.setText(bean.getReceiverPhone());
        // The parts are joined with no separators, so province, city, district and street appear
        // as one run of text.
        tvAddress.setText(bean.getReceiverProvinceName() + bean.getReceiverCityName() + bean.getReceiverAreaName() + bean.getReceiverAddress());
    }

    /**
     * The reply may arrive after the user has already picked an address, which is why onResult
     * checks userAddressId first.
     */
    @Override
    protected void requestData() {
        //默认收货地址
        HttpUtil.doPost(Constants.Url.GET_DEFAULT_ADDRESS, new LvRequestBody.EmptyBody(), new HttpResponse(context, DefaultAddressBean.class) {
            @Override
            public void onResult(Object object) {
                // getUserReceiveAddressVo is null when the user has no default address;
                // setAddress(null) then keeps the empty state showing.
                DefaultAddressBean bean = (DefaultAddressBean) object;
                // 已经选过地址时不覆盖
                if (TextUtils.isEmpty(userAddressId)) {
                    setAddress(bean.getUserReceiveAddressVo());
                }
            }
        });
    }

    @OnClick(R.id.tv_commit_order)
    void commit() {
        // Checked before the pay-type dialog opens, so no order is ever created without an
        // address.
        if (TextUtils.isEmpty(userAddressId)) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        new ChoosePayTypeDialog(context) {
            @Override
            public void choosePayType(int chooseType, String chooseTypeName) {
                // Kept in a field because createOrder and loadPay both read it later, after their
                // requests return.
                PayOrderActivity.this.type = chooseType;
                createOrder();
            }
        }.show();
    }

    private void createOrder() {
        // Flattens every shop's goods into one list of id and count; the grouping by shop is not
        // sent.
        List<RequestBodyD.OrderConfirmBody.MedicineInfoListBean> medicineInfoList = new ArrayList<>();
        for (OrderConfirmBean.OrderConfirmVoListBean shop : orderConfirmBean.getOrderConfirmVoList()) {
            for (OrderConfirmBean.OrderConfirmVoListBean.OrderConfirmGoodsVoListBean goods : shop.getOrderConfirmGoodsVoList()) {
                RequestBodyD.OrderConfirmBody.MedicineInfoListBean medicineInfoListBean = new RequestBodyD.OrderConfirmBody.MedicineInfoListBean();
                medicineInfoListBean.setMedicineInfoId(goods.getMedicineInfoId());
                medicineInfoListBean.setMedicineCount(goods.getMedicineCount());
                medicineInfoList.add(medicineInfoListBean);
            }
        }
        //提交订单
        RequestBodyD.OrderConfirmBody body = new RequestBodyD.OrderConfirmBody();
        body.setUserAddressId(userAddressId);
        // The chosen type is sent as text, for example 2 becomes "2".
        body.setPayChannel(String.valueOf(type));
        body.setUserShopCarIdList(userShopCarIdList);
        body.setMedicineInfoList(medicineInfoList);
        HttpUtil.doPost(Constants.Url.CREATE_ORDER, body, new HttpResponse(context, CommitOrderBean.class) {
            @Override
            public void onResult(Object object) {
                CommitOrderBean commitOrderBean = (CommitOrderBean) object;
                String medicineOrderId = commitOrderBean.getMedicineOrderId();
                // 下单后购物车里的这些商品已被删除
                EventBus.getDefault().post(new RefreshShopCartEvent());
                // Any other pay type skips APP_PAY and goes straight to the to-pay list.
                if (type == ChoosePayTypeDialog.WX || type == ChoosePayTypeDialog.ALI) {
                    loadPay(medicineOrderId);
                } else {
                    goOrderList();
                }
            }
        });
    }

    /**
     * 订单已生成但未付款：去订单列表的待付款页（可在那里继续支付），关闭本页，避免重复下单
     */
    private void goOrderList() {
        IntentUtils.goOrderList(context, ORDER_TAB_TO_PAY);
        finish();
    }

    /**
     * APP_PAY 按支付方式返回：微信为 PayWxInfo，支付宝为 PayBean
     */
    private void loadPay(String orderNumber) {
        LvRequestBody.BodyPay payBody = new LvRequestBody.BodyPay();
        payBody.setOrderNumber(orderNumber);
        payBody.setPayChannel(String.valueOf(type));
        // The response class is chosen from type here, which is what lets onResult branch on
        // instanceof; any type other than WX is parsed as PayBean.
        HttpUtil.doPost(Constants.Url.APP_PAY, payBody, new HttpResponse(context, type == ChoosePayTypeDialog.WX ? PayWxInfo.class : PayBean.class) {
            @Override
            public void onResult(Object object) {
                if (object instanceof PayWxInfo) {
                    loadWx(((PayWxInfo) object).getPayInfo());
                } else {
                    loadZfb(((PayBean) object).getPayInfo());
                }
            }

            // A failure here still leaves an unpaid order, so after the default error handling the
            // user is sent to the to-pay list.
            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(errCode, errMsg);
                goOrderList();
            }
        });
    }

    private void loadWx(PayWxInfo.PayInfoBean payInfo) {
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.packageValue = payInfo.getPackageX();
        request.nonceStr = payInfo.getNoncestr();
        // getTimestamp already returns a String, so String.valueOf passes the same text through.
        request.timeStamp = String.valueOf(payInfo.getTimestamp());
        request.sign = payInfo.getSign();
        // 支付结果不回到本页，订单状态在订单列表里看
        api.sendReq(request);
        // Leaves this page right after sendReq, without waiting for any payment result.
        goOrderList();
    }

    private void loadZfb(final String payInfo) {
        // payV2 会阻塞，放到子线程，结果通过 mHandler 回到主线程
        Runnable payRunnable = () -> {
            // payV2 blocks until the payment UI finishes; true asks the SDK to show its loading
            // indicator while it runs.
            PayTask alipay = new PayTask(PayOrderActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            // The raw result map travels in obj and is cast back to a Map in handleMessage.
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction on the main thread, and the no-arg Handler binds to
     * that thread's looper. That is how the result from the payment thread reaches code that shows
     * toasts and finishes the page.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult accepts a null map and leaves both fields null, which leads to the
                // failure branch.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    finish();
                    // Both refresh events are posted even though this page is finishing, so the
                    // cart and the order screens can update.
                    EventBus.getDefault().post(new RefreshShopCartEvent());
                    EventBus.getDefault().post(new RefreshOrderEvent());
                } else {
                    // Any status other than "9000", including a cancel, counts as failure; the
                    // order exists but stays unpaid.
                    LogUtils.e(resultStatus);
                    ToastUtils.showShort("支付失败");
                    goOrderList();
                }
            }
        }
    };

    /**
     * GET_DEFAULT_ADDRESS 的返回：{userReceiveAddressVo:{…}}，没有默认地址时为 null
     */
    public static class DefaultAddressBean {
        private String msg;
        private String retcode;
        /**
         * Parsed into the same type the address list delivers, so setAddress handles both sources
         * the same way.
         */
        private AddressListBean.UserReceiveAddressVoListBean userReceiveAddressVo;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRetcode() {
            return retcode;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }

        public AddressListBean.UserReceiveAddressVoListBean getUserReceiveAddressVo() {
            return userReceiveAddressVo;
        }

        public void setUserReceiveAddressVo(AddressListBean.UserReceiveAddressVoListBean userReceiveAddressVo) {
            this.userReceiveAddressVo = userReceiveAddressVo;
        }
    }
}
