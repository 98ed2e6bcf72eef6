package com.ralsavik.pharmacy.ui.company;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.OrderBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawManagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** Helpers of the company tests: the main screen's tabs, list rows, pickers and requests. */
abstract class CompanyTestBase extends AppTestBase {
    static final String COMPANY = "13800000001";
    static final String PHARMACY = "13900000001";

    /** Logs in and opens the main screen once its tabs are built. */
    MainActivity main(String phone) {
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("tabs built", () -> tab(main, 1) != null);
        return main;
    }

    static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** Taps a bottom bar item and returns its page. */
    Fragment openTab(MainActivity main, int index) {
        click(row(main.findViewById(R.id.rv_bottom), index));
        return tab(main, index);
    }

    /** Lays a list out and returns the view of its adapter position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's data once it holds n rows. */
    @SuppressWarnings("unchecked")
    <T> List<T> rows(RecyclerView rv, int n) {
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) rv.getAdapter();
        await("list of " + n, () -> adapter.getData().size() == n);
        return adapter.getData();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The action bar at the bottom of an order or return details screen (the list rows hold the same ids). */
    static View actions(Activity details) {
        ViewGroup screen = (ViewGroup) details.findViewById(R.id.rv_order).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.ll_order_status) {
                return screen.getChildAt(i);
            }
        }
        throw new AssertionError("no action bar");
    }

    /** Opens 提现管理 from the company's Mine tab once the balance is shown. */
    WithdrawManagerActivity withdrawals(MainActivity main) {
        click(openTab(main, 2).getView().findViewById(R.id.tv_withdraw));
        WithdrawManagerActivity manager = next(WithdrawManagerActivity.class);
        await("balance shown", () -> !text(manager, R.id.tv_wait_money).isEmpty());
        return manager;
    }

    /** Drops the url's route, so the server answers it with an error (接口不存在), as a failed request. */
    void refuse(String url) throws Exception {
        Map<String, Object> routes = field(server, "routes");
        routes.remove(URI.create(url).getPath());
    }

    /** Chooses the item of the latest option picker and confirms it. */
    void pick(int index) {
        await("picker shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class, null).setValue(index);
        click(find(root, TextView.class, "确定"));
    }

    /** Confirms the latest SureCancelDialog after checking its text. */
    void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_des));
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** Logs in as pharmacy01 and finds its company01 order in the given status. */
    String pharmacyOrder(String status) {
        loginAs(PHARMACY);
        RequestBodyD.OrderListBody query = new RequestBodyD.OrderListBody();
        query.setPage(1);
        query.setPageSize(20);
        query.setMedicineOrderSonStatus(status);
        for (MedicineOrderSonVoBean son : ((OrderBean) post(Constants.Url.ORDER_LIST, query, OrderBean.class)).getMedicineOrderSonVoList()) {
            if ("康宁医药有限公司".equals(son.getShopName())) {
                return son.getMedicineOrderSonId();
            }
        }
        throw new AssertionError("no order in status " + status);
    }

    /** Sends one of the app's own requests for the other side's part of a flow; returns the answer. */
    Object post(String url, Object body, Class<?> type) {
        AtomicReference<Object> answer = new AtomicReference<>();
        HttpUtil.doPost(url, body, new HttpResponse(app(), type) {
            @Override
            public void onResult(Object data) {
                answer.set(data);
            }
        });
        await(url + " answered", () -> answer.get() != null);
        return answer.get();
    }
}
