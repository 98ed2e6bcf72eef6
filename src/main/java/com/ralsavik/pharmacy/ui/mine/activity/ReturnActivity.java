/*
 * Collects a refund or return reason for one sub-order. processingLogic reads the sub-order id and
 * status from the intent and picks the page title from the status. commit checks the trimmed
 * reason and the id before posting both to RETURN_GOODS. In the result callback it shows a toast,
 * posts RefreshOrderEvent and closes.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款/退货。Opened by IntentManager.goReturn with the extras "medicineOrderSonId" and
 * "status" (the sub-order status: "1" not yet shipped, "3" shipped).
 */
public class ReturnActivity extends BaseActivity {
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    /**
     * Sent as the body's sub-order id. It is null when the extra is missing, and commit rejects
     * that case.
     */
    private String medicineOrderSonId;
    /**
     * Only chooses the title and is not sent to the server. Any value but "1", null included,
     * gives the 申请退货 title.
     */
    private String status;

    @Override
    public int layoutID() {
        return R.layout.activity_return;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        medicineOrderSonId = getIntent().getStringExtra("medicineOrderSonId");
        status = getIntent().getStringExtra("status");
        // 未发货的订单只能退款，已发货的订单退货
        setTitle("1".equals(status) ? "申请退款" : "申请退货");
        setCommit("提交");
    }

    @Override
    protected void requestData() {

    }

    /**
     * A reason of only spaces trims to empty and is refused before the id is checked. The trimmed
     * reason goes into the body's description field.
     */
    @OnClick(R.id.tv_commit)
    void commit() {
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请输入退款原因");
            return;
        }
        if (TextUtils.isEmpty(medicineOrderSonId)) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setMedicineOrderSonId(medicineOrderSonId);
        body.setDescription(reason);
        HttpUtil.doPost(Constants.Url.RETURN_GOODS, body, new HttpResponse(context) {
            @Override
            public void onResult(Object obj) {
                // Called from the HttpResponse result callback, so the page closes only after the
                // server replies.
                ToastUtils.showShort("提交成功");
                // The order lists and details reload, so the row shows its new status.
                EventBus.getDefault().post(new RefreshOrderEvent());
                finish();
            }
        });
    }
}
