/*
 * Reads the return id once from the intent in processingLogic. commit validates the typed reason
 * and that id, then posts the refusal. In the result callback it shows a toast, posts
 * RefreshOrderEvent and closes the page.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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
 * 拒绝售后申请。Opened by IntentManager.goRefuseReturn with the extra "returnGoodsId"; the company
 * enters a reason, which is sent to CHECK_RETURN with status "1" (refused). Agreeing uses status
 * "2" (ReturnOrderDetailsActivity.agree).
 */
public class RefuseReturnActivity extends BaseActivity {
    @BindView(R.id.et_reason)
    EditText etReason;

    /**
     * Null when the extra is absent. commit checks it before sending, so the page still opens but
     * cannot submit.
     */
    private String returnGoodsId;

    @Override
    public int layoutID() {
        return R.layout.activity_refuse_return;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("拒绝售后");
        setCommit("提交");
        returnGoodsId = getIntent().getStringExtra("returnGoodsId");
    }

    @Override
    protected void requestData() {

    }

    /**
     * Checks run in order, so an empty reason is reported before a missing id. The reason is
     * trimmed, so text of only spaces counts as empty and is refused.
     */
    @OnClick(R.id.tv_commit)
    void commit() {
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请输入拒绝原因");
            return;
        }
        if (TextUtils.isEmpty(returnGoodsId)) {
            ToastUtils.showShort("数据有误，请稍后重试");
            return;
        }
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        body.setReturnGoodsId(returnGoodsId);
        body.setRefuseReason(reason);
        body.setStatus("1");
        HttpUtil.doPost(Constants.Url.CHECK_RETURN, body, new HttpResponse(context) {
            @Override
            public void onResult(Object obj) {
                // Runs in the HttpResponse result callback, so the page stays open until the
                // server has answered.
                ToastUtils.showShort("提交成功");
                // The return details and lists reload through the event before this page closes.
                EventBus.getDefault().post(new RefreshOrderEvent());
                finish();
            }
        });
    }
}
