package com.ralsavik.pharmacy.ui.healthmall;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Helpers for the pharmacy's mall screens: the main screen's tabs, list rows and texts. */
public abstract class MallTestBase extends AppTestBase {

    protected MainActivity main;

    /** Logs in, opens the main screen and taps the bottom bar's tab; returns that tab's fragment. */
    protected <T extends Fragment> T openTab(String phone, int index, Class<T> type) {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        await("tabs built", () -> bar.getAdapter().getItemCount() > index);
        click(row(bar, index));
        return type.cast(main.getSupportFragmentManager().findFragmentByTag("tab" + index));
    }

    /** Logs in and taps a goods of the home grid by its name. */
    protected GoodsDetailsActivity openFromHome(String phone, String name) {
        RecyclerView rv = openTab(phone, 0, HealthMallFragment.class).getView().findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        List<MedicaineBean> goods = ((BaseQuickAdapter<MedicaineBean, ?>) rv.getAdapter()).getData();
        await("home goods", () -> goods.size() > 0);
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getMedicineName().equals(name)) {
                click(row(rv, i + 1));
                GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
                await("details shown", () -> text(screen(details), R.id.tv_goods_name).equals(name));
                settle();
                return details;
            }
        }
        throw new AssertionError("not on the home page: " + name);
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lays the list out tall enough to hold every row and returns the row at an adapter position. */
    protected static View row(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static void layout(View view) {
        int wide = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        view.measure(wide, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    protected static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The text of a view in a row or screen. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of one view id across the rows a list shows (headers: the rows above the data). */
    protected static List<String> column(RecyclerView rv, int headers, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < data(rv).size(); i++) {
            out.add(text(rv.findViewHolderForAdapterPosition(i + headers).itemView, id));
        }
        return out;
    }
}
