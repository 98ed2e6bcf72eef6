/*
 * Shows the logistics progress of one sub-order. processingLogic sets up the list and its adapter,
 * then requestData sends the sub-order id from the intent extra and fills the list with the
 * returned progress entries. An empty result shows a short toast.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LogisticsBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine.adapter.LogisticsAdapter;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in processingLogic; the reply in requestData writes into it.
     */
    private LogisticsAdapter logisticsAdapter;

    @Override
    public int layoutID() {
        return R.layout.activity_logistics;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("物流信息");
        rv.setLayoutManager(new LinearLayoutManager(context));
        logisticsAdapter = new LogisticsAdapter();
        rv.setAdapter(logisticsAdapter);
    }

    @Override
    protected void requestData() {
        //订单物流列表
        RequestBodyD.OrderOperationBody body = new RequestBodyD.OrderOperationBody();
        // The caller must put the id under this exact key. If the extra is missing, getStringExtra
        // gives null and null is sent.
        body.setMedicineOrderSonId(getIntent().getStringExtra("medicineOrderSonId"));
        HttpUtil.doPost(Constants.Url.LOGISTICS_LIST, body, new HttpResponse(context, LogisticsBean.class) {
            @Override
            public void onResult(Object object) {
                LogisticsBean logisticsBean = (LogisticsBean) object;
                List<LogisticsBean.LogisticsProgressVoListBean> logisticsProgressVoList = logisticsBean.getLogisticsProgressVoList();
                // Replaces any earlier rows with the latest progress entries.
                logisticsAdapter.setNewData(logisticsProgressVoList);
                if (logisticsProgressVoList.size() == 0) {
                    ToastUtils.showShort("物流信息暂未更新");
                }
            }
        });
    }
}
