package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LogisticsBean;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ReturnGoodsVoBean;
import com.ralsavik.pharmacy.bean.ReturnOrderDetailsBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one return record with its sub-order, and offers the return actions that fit its status
 * and whether the user is a company account.
 */
public class ReturnOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_return_refuse)
    TextView tvReturnRefuse;
    @BindView(R.id.tv_return_agree)
    TextView tvReturnAgree;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_return_cancel)
    TextView tvReturnCancel;
    @BindView(R.id.tv_refuse_receive)
    TextView tvRefuseReceive;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_receive_goods)
    TextView tvReceiveGoods;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;

    private ReturnOrderAdapter adapter;
    private TextView tvName, tvPhone, tvAddress, tvTotal, tvOrderNumber, tvLogisticsNumber, tvDate, tvPayType, tvReason;
    /**
     * Read once, when the activity is created. A later role change shows only after the activity
     * is recreated.
     */
    private boolean isCompany = SP.isCompany();
    private String medicineOrderSonId;
    private String returnGoodsId;
    /**
     * Starts empty, not null, so status.equals() in agree() cannot throw before the first response
     * arrives.
     */
    private String status = "";
private LogisticsAdapter logisticsAdapter ;
    /**
     * Any RefreshOrderEvent this activity receives reloads the whole page, including the events it
     * posts itself after an action succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderEvent event) {
        requestData();
    }
private LogisticsDialog logisticsDialog;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("订单详情");
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReturnOrderAdapter(true);
        rvOrder.setAdapter(adapter);
        adapter.addHeaderView(createHeader());
        adapter.addFooterView(createFooter());
        logisticsAdapter = new LogisticsAdapter() ;
        logisticsDialog = new LogisticsDialog(context,logisticsAdapter);
    }

    private View createFooter() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_footer, null);
        tvTotal = view.findViewById(R.id.tv_total);
        tvOrderNumber = view.findViewById(R.id.tv_order_number);
        tvLogisticsNumber = view.findViewById(R.id.tv_logistics);
        tvDate = view.findViewById(R.id.tv_date);
        tvPayType = view.findViewById(R.id.tv_pay_type);
        // The reason row is only made visible here, so the shared footer layout can keep it hidden
        // on other screens.
        view.findViewById(R.id.ll_reason).setVisibility(View.VISIBLE);
        tvReason = view.findViewById(R.id.tv_reason);


        return view;
    }

    private View createHeader() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_header, null);
        View reEmpty = view.findViewById(R.id.re_empty);
        reEmpty.setVisibility(View.GONE);
        tvName = view.findViewById(R.id.tv_nickname);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvAddress = view.findViewById(R.id.tv_address);
        return view;
    }

    @Override
    protected void requestData() {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        // The "orderId" extra holds a return-goods id, not a sub-order id.
        body.setReturnGoodsId(getIntent().getStringExtra("orderId"));
        HttpUtil.doPost(Constants.Url.RETURN_ORDER_DETAILS, body, new HttpResponse(context, ReturnOrderDetailsBean.class) {
            @Override
            public void onResult(Object obj) {
                ReturnOrderDetailsBean bean = (ReturnOrderDetailsBean) obj;
                ReturnGoodsVoBean returnGoodsVo = bean.getReturnGoodsVo();
                MedicineOrderSonVoBean son = returnGoodsVo.getMedicineOrderSonVo();
                // The adapter always holds exactly one item: the return record itself.
                List<ReturnGoodsVoBean> list = new ArrayList<>();
                list.add(returnGoodsVo);
                adapter.setNewData(list);
                // status comes from the sub-order, not from the return record. agree() branches on
                // it, while the switch below uses the return's own status.
                status = son.getStatus();
                medicineOrderSonId = son.getMedicineOrderSonId();
                returnGoodsId = returnGoodsVo.getReturnGoodsId();
                MedicineOrderSonVoBean.PayUserAddressJsonBean payUserAddressJson = son.getPayUserAddressJson();
                tvName.setText(payUserAddressJson.getAddressName());
                tvPhone.setText(payUserAddressJson.getMobile());
                // Region and street are joined with no separator.
                tvAddress.setText(payUserAddressJson.getRegionFull() + payUserAddressJson.getAddress());

                tvReason.setText(returnGoodsVo.getDescription());
                tvTotal.setText(son.getPayAmount());
                tvOrderNumber.setText(son.getMedicineOrderSonId());
                tvDate.setText(son.getCreateTime());
                tvLogisticsNumber.setText(son.getLogisticsNumber());
                String payChannel = son.getPayChannel();
                // Only "1" shows the first label. Every other value, including an unknown channel,
                // shows the second.
                tvPayType.setText(payChannel.equals("1") ? "微信" : "支付宝");

                // Show the action buttons for the current return state
                switch (returnGoodsVo.getStatus()) {
                    case "0":
                        tvReturnCancel.setVisibility(isCompany ? View.GONE : View.VISIBLE);
                        tvReturn.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.GONE);
                        tvReturnGoods.setVisibility(View.GONE);
                        tvRefuseReceive.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        // Case "0" shows the agree and refuse buttons; every other case hides
                        // them again (a refusal reloads this screen).
                        tvReturnAgree.setVisibility(isCompany ? View.VISIBLE : View.GONE);
                        tvReturnRefuse.setVisibility(isCompany ? View.VISIBLE : View.GONE);
                        break;
                    // These statuses offer no action, so every action button the switch controls
                    // is hidden.
                    case "1":
                    case "4":
                    case "7":
                    case "6":
                    case "5":
                        tvReturnCancel.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.GONE);
                        tvReturnGoods.setVisibility(View.GONE);
                        tvRefuseReceive.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvReturnAgree.setVisibility(View.GONE);
                        tvReturnRefuse.setVisibility(View.GONE);
                        break;
                    // Logistics can be viewed by both roles. Only a company can refuse or confirm
                    // receipt.
                    case "3":
                        tvReturnCancel.setVisibility(View.GONE);
                        tvReturn.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        tvReturnGoods.setVisibility(View.GONE);
                        tvRefuseReceive.setVisibility(isCompany ? View.VISIBLE : View.GONE);
                        tvReceiveGoods.setVisibility(isCompany ? View.VISIBLE : View.GONE);
                        tvReturnAgree.setVisibility(View.GONE);
                        tvReturnRefuse.setVisibility(View.GONE);
                        break;
                    // Only a non-company user can cancel or send the goods back.
                    case "2":
                        tvReturnCancel.setVisibility(isCompany ? View.GONE : View.VISIBLE);
                        tvReturn.setVisibility(View.GONE);
                        tvLogistics.setVisibility(View.GONE);
                        tvReturnGoods.setVisibility(isCompany ? View.GONE : View.VISIBLE);
                        tvRefuseReceive.setVisibility(View.GONE);
                        tvReceiveGoods.setVisibility(View.GONE);
                        tvReturnAgree.setVisibility(View.GONE);
                        tvReturnRefuse.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_return_refuse)
    void refuse() {
        // returnGoodsId is empty until requestData() succeeds, so this blocks actions taken before
        // the data loads.
        if (TextUtils.isEmpty(returnGoodsId)) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        IntentManager.goRefuseReturn(context, returnGoodsId);
    }

    @OnClick(R.id.tv_return_agree)
    void agree() {
        if (TextUtils.isEmpty(returnGoodsId)) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        SureCancelDialog dialog = new SureCancelDialog(context, "提醒", "确认退货款？") {


            @Override
            public void onSureClick() {
                LogUtils.e(status);
                // When the sub-order status is "1", agreeing confirms receipt of the returned
                // goods. Otherwise it approves the return request with status "2".
                if (status.equals("1")) {
                    RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                    body.setReturnGoodsId(returnGoodsId);
                    body.setStatus("1");
                    HttpUtil.doPost(Constants.Url.RECEIVE_RETURN_GOODS, body, new HttpResponse(ReturnOrderDetailsActivity.this.context) {
                        @Override
                        public void onResult(Object obj) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            // On success the dialog is closed and the page finished, after a
                            // refresh event tells the other screens to reload.
                            dismiss();
                            finish();
                        }
                    });
                } else {
                    RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                    body.setReturnGoodsId(returnGoodsId);
                    body.setStatus("2");
                    HttpUtil.doPost(Constants.Url.CHECK_RETURN, body, new HttpResponse(ReturnOrderDetailsActivity.this.context) {
                        @Override
                        public void onResult(Object obj) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            dismiss();
                            finish();
                        }
                    });
                }
            }
        };
        dialog.show();
    }

    @OnClick(R.id.tv_return_cancel)
    void cancelOrder() {
        if (TextUtils.isEmpty(medicineOrderSonId)) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        cancelOrder(medicineOrderSonId);
    }

    private void cancelOrder(String medicineOrderSonId) {
        SureCancelDialog dialog = new SureCancelDialog(context, "取消售后", "是否取消售后？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                // Cancelling goes by the sub-order id, unlike the other return actions, which use
                // returnGoodsId.
                body.setMedicineOrderSonId(medicineOrderSonId);
                HttpUtil.doPost(Constants.Url.RETURN_CANCEL, body, new HttpResponse(ReturnOrderDetailsActivity.this.context) {
                    @Override
                    public void onResult(Object obj) {
                        // The page stays open. It is redrawn only through the refresh event.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        };
        dialog.show();
    }

    /**
     * tv_return passes the sub-order id and status. All the other buttons act on returnGoodsId.
     */
    @OnClick({R.id.tv_return, R.id.tv_logistics, R.id.tv_refuse_receive, R.id.tv_receive_goods, R.id.tv_return_goods})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                IntentManager.goReturn(context, medicineOrderSonId,status);
                break;
            case R.id.tv_logistics:
                lookLogistics(returnGoodsId);
                break;
            case R.id.tv_refuse_receive:
                refuseReceive(returnGoodsId);
                break;
            case R.id.tv_receive_goods:
                receiveGoods(returnGoodsId);
                break;
            case R.id.tv_return_goods:
                IntentManager.goDeliverActivity(context, returnGoodsId);
                break;
        }

    }

    private void lookLogistics(String goodsId) {
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setReturnGoodsId(goodsId);
        HttpUtil.doPost(Constants.Url.RETURN_LOGISTICS_LIST, body, new HttpResponse(context, LogisticsBean.class) {
            @Override
            public void onResult(Object obj) {
                LogisticsBean bean = (LogisticsBean) obj;
                List<LogisticsBean.LogisticsProgressVoListBean> list = bean.getLogisticsProgressVoList();
                // The adapter is updated before the empty check, so an empty reply also clears any
                // earlier entries. The dialog opens only when there is at least one entry.
                logisticsAdapter.setNewData(list);
                if (list.size() == 0) {
                    ToastUtils.showShort("物流信息暂未更新");
                    return;
                }
                logisticsDialog.show();
            }
        });
    }


    /**
     * The parameter carries returnGoodsId, as passed from click(), and is sent as the return-goods
     * id. Status "1" on this endpoint confirms receipt.
     */
    private void receiveGoods(String returnGoodsId) {
        SureCancelDialog dialog = new SureCancelDialog(context, "确认收货", "是否确认收货？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                body.setReturnGoodsId(returnGoodsId);
                body.setStatus("1");
                HttpUtil.doPost(Constants.Url.RECEIVE_RETURN_GOODS, body, new HttpResponse(ReturnOrderDetailsActivity.this.context) {
                    @Override
                    public void onResult(Object obj) {
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        };
        dialog.show();
    }

    /**
     * This posts to the same endpoint as receiveGoods(), but status "5" records a refusal. The
     * parameter also carries returnGoodsId.
     */
    private void refuseReceive(String returnGoodsId) {
        SureCancelDialog dialog = new SureCancelDialog(context, "拒绝退换", "是否拒绝退换？") {
            @Override
            public void onSureClick() {
                RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
                body.setReturnGoodsId(returnGoodsId);
                body.setStatus("5");
                HttpUtil.doPost(Constants.Url.RECEIVE_RETURN_GOODS, body, new HttpResponse(ReturnOrderDetailsActivity.this.context) {
                    @Override
                    public void onResult(Object obj) {
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
            }
        };
        dialog.show();
    }


    @Override
    public int layoutID() {
        return R.layout.activity_order_details;
    }
}
