package com.ralsavik.pharmacy.ui.mine.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.ReturnGoodsVoBean;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Ways into the order and return screens, and reading their rows. */
abstract class OrderTestBase extends AppTestBase {
    static final String PHARMACY = "13900000001";
    static final String COMPANY = "13800000001";

    /** Opens 我的 (the last tab) of a fresh main screen for the user logged in, and taps one of its entries. */
    void fromMine(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        await("tabs built", () -> bar.getAdapter().getItemCount() > 2);
        click(row(bar, bar.getAdapter().getItemCount() - 1));
        click(main.findViewById(entry));
    }

    OrderListActivity orders(int entry) {
        fromMine(entry);
        return next(OrderListActivity.class);
    }

    /** The list of the order tab on show. */
    RecyclerView shownTab(OrderListActivity orders) {
        ViewPager pager = orders.findViewById(R.id.vp_order);
        BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) pager.getAdapter();
        await("tab shown", () -> pages.getItem(pager.getCurrentItem()).getView() != null);
        return pages.getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv_order);
    }

    /** Taps the tab title of that text. */
    void tab(OrderListActivity orders, String title) {
        click(withText(orders.findViewById(R.id.mi_order), title));
    }

    /** How many rows the list holds. */
    static int size(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** A view of the screen itself, not one of a list row that shares its id (the details screens reuse the row's ids). */
    static View own(Activity activity, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (!(root.getChildAt(i) instanceof RecyclerView) && root.getChildAt(i).findViewById(id) != null) {
                return root.getChildAt(i).findViewById(id);
            }
        }
        return null;
    }

    /** Index of the order (or return) row whose goods include that name, or -1. */
    static int find(RecyclerView rv, String goods) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            MedicineOrderSonVoBean son = item instanceof ReturnGoodsVoBean
                    ? ((ReturnGoodsVoBean) item).getMedicineOrderSonVo() : (MedicineOrderSonVoBean) item;
            for (MedicineOrderSonVoBean.PayUserGoodsInfoBean g : son.getPayUserGoodsInfo()) {
                if (goods.equals(g.getMedicineName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The laid-out row of those goods, once listed. */
    View rowOf(RecyclerView rv, String goods) {
        await(goods + " listed", () -> find(rv, goods) >= 0);
        return row(rv, find(rv, goods) + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
    }

    /** The status text of that row as the user sees it. */
    String status(RecyclerView rv, String goods) {
        return ((TextView) rowOf(rv, goods).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Waits until that row shows the status. */
    void awaitStatus(RecyclerView rv, String goods, String status) {
        await(goods + " " + status, () -> find(rv, goods) >= 0 && status.equals(status(rv, goods)));
    }

    /** The texts of the row's action buttons on show. */
    List<String> buttons(RecyclerView rv, String goods) {
        ViewGroup bar = rowOf(rv, goods).findViewById(R.id.ll_order_status);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        return shown;
    }

    /** Taps a button of the row of those goods. */
    void tap(RecyclerView rv, String goods, int button) {
        click(rowOf(rv, goods).findViewById(button));
    }

    /** Confirms the SureCancelDialog on show after checking its title. */
    void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** The first step of the logistics dialog that opens. */
    String firstLogisticsStep() {
        await("logistics shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_category) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String step = ((TextView) row(dialog.findViewById(R.id.rv_category), 0).findViewById(R.id.tv_title)).getText().toString();
        dialog.dismiss();
        return step;
    }

    /** Lays a list out tall enough for every row and returns the view at an adapter position. */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    static String text(Activity activity, int id) {
        layout(activity.getWindow().getDecorView());
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
