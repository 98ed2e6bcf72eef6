package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.ui.mine.fragment.ReturnOrderListFragment;

/**
 * 退款/售后列表, for both account types: ReturnOrderListFragment picks the buyer or the seller list.
 * The class name is a contract: IntentManager.goDeliverActivity sets "isReturn" only when the
 * calling activity is "ui.mine.activity.ReturnOrderListActivity", so the fragment's 寄回 button
 * ships the return, not an order. Do not rename or move it.
 */
public class ReturnOrderListActivity extends BaseActivity {

    @Override
    public int layoutID() {
        return R.layout.activity_return_order_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("退款/售后");
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_return_order, new ReturnOrderListFragment())
                    .commit();
        }
    }

    @Override
    protected void requestData() {

    }
}
