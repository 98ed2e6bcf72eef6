/*
 * More navigation helpers, each starting one screen under the same Context rules as the other
 * launch helpers. goOrderList picks the opening tab by index, and goAddressList tells the address
 * list whether it was opened from the payment screen.
 */
package com.ralsavik.pharmacy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.ralsavik.pharmacy.ui.mine.activity.AddressListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CollectListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.HistoryListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;

public class IntentUtils {
    public static void goOrderList(Context context, int tabIndex) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // The tab index goes under position as an int, so the screen must read it with
        // getIntExtra.
        intent.putExtra("position", tabIndex);
        context.startActivity(intent);
    }

    public static void goCollectList(Context context) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    public static void goHistoryList(Context context) {
        Intent intent = new Intent(context, HistoryListActivity.class);
        context.startActivity(intent);
    }

    public static void goAddressList(Activity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        // isChooseAddress is true only when the caller's local class name is exactly
        // ui.healthmall.activity.PayOrderActivity. Any other or moved activity gets false. The
        // name is also logged at error level.
        String name = activity.getLocalClassName();
        LogUtils.e(name);
        boolean isChooseAddress = name.equals("ui.healthmall.activity.PayOrderActivity");
        intent.putExtra("isChooseAddress", isChooseAddress);
        activity.startActivity(intent);
    }
}
