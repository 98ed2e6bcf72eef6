/*
 * Ships an order. The user picks a courier from a list fetched from the server, types a tracking
 * number and submits. The intent's id extra is sent as either a return-goods id or a sub-order id,
 * chosen by the isReturn extra, and each case posts to its own URL. On success both cases post a
 * RefreshOrderEvent and close the activity. The courier names and ids live in two parallel lists
 * that are refilled on each fetch.
 */
package com.ralsavik.pharmacy.ui.order_company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LogisticsCompanyBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：订单发货
 */
public class DeliverActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.edit_number)
    EditText editNumber;

    /**
     * Read from the isReturn intent extra and false when that extra is absent. It picks which id
     * field and which URL commit uses.
     */
    private boolean isReturn;//是否退货订单过来的发货

    @Override
    public int layoutID() {
        return R.layout.activity_deliver;
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("订单发货");
        setCommit("发货");
        Intent intent = getIntent();
        isReturn = intent.getBooleanExtra("isReturn", false);
        LogUtils.e(isReturn);
        tvNumber.setText(intent.getStringExtra("id"));
    }

    /**
     * The courier is checked before the tracking number, so when both are missing only the courier
     * prompt shows. logisticsId stays null until a choice is made in the picker, and
     * TextUtils.isEmpty treats null as empty.
     */
    @OnClick(R.id.tv_commit)
    void commit() {
        if (TextUtils.isEmpty(logisticsId)) {
            ToastUtils.showShort("请选择快递公司");
            return;
        }
        String number = editNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入物流单号");
            return;
        }
        if (isReturn) {
            //退货订单的发货接口
            LvRequestBody.BodyDeliver requestBody = new LvRequestBody.BodyDeliver();
            // The same id extra shown in tvNumber is sent here as the return-goods id.
            requestBody.setReturnGoodsId(getIntent().getStringExtra("id"));
            requestBody.setLogisticsId(logisticsId);
            requestBody.setLogisticsNumber(number);
            HttpUtil.doPost(Constants.Url.SEND_RETURN_GOODS, requestBody, new HttpResponse(this) {
                @Override
                public void onResult(Object result) {
                    ToastUtils.showShort("发货成功");
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    DeliverActivity.this.finish();
                }
            });
        } else {
            //普通订单的发货接口
            LvRequestBody.BodyDeliver requestBody = new LvRequestBody.BodyDeliver();
            requestBody.setMedicineOrderSonId(getIntent().getStringExtra("id"));
            requestBody.setLogisticsId(logisticsId);
            requestBody.setLogisticsNumber(number);
            HttpUtil.doPost(Constants.Url.DELIVER, requestBody, new HttpResponse(this) {
                @Override
                public void onResult(Object result) {
                    ToastUtils.showShort("发货成功");
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    DeliverActivity.this.finish();
                }
            });
        }

    }

    /**
     * Fetches the courier list again on every tap. The picker opens only after the request
     * returns.
     */
    @OnClick(R.id.tv_choose)
    void choose() {
        load();
    }

    /**
     * listName and listId are filled in the same loop, so index i in both lists refers to the same
     * courier. The picker's selected index reads from both.
     */
    private List<String> listName = new ArrayList<>();
    private List<String> listId = new ArrayList<>();
    private String logisticsId;

    private void show(List<String> items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row of the one-level picker. For example, choosing the
                // third name stores listId.get(2).
                logisticsId = listId.get(options1);
                tvChoose.setText(listName.get(options1));
            }
        }).build();
        pvOptions.setPicker(items);//一级选择器
        pvOptions.setTitleText("选择快递公司");
        pvOptions.show();
    }

    private void load() {
        HttpUtil.doPost(Constants.Url.LOGISTICS_COMPANY_LIST, new LvRequestBody.EmptyBody(), new HttpResponse(this, LogisticsCompanyBean.class) {
            @Override
            public void onResult(Object result) {
                // The lists are cleared before the size check, so an empty reply leaves both lists
                // empty and shows no picker. Any logisticsId chosen earlier is kept.
                listName.clear();
                listId.clear();
                LogisticsCompanyBean bean = (LogisticsCompanyBean) result;
                List<LogisticsCompanyBean.LogisticsVoListBean> logisticsVoList = bean.getLogisticsVoList();
                if (logisticsVoList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < logisticsVoList.size(); i++) {
                    listName.add(logisticsVoList.get(i).getLogisticsName());
                    listId.add(logisticsVoList.get(i).getLogisticsId());
                }
                show(listName);
            }
        });
    }
}
