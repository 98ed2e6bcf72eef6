/*
 * Base of the cart, order and payment tests. It builds the goods details and main screens with
 * Robolectric, opens the specification dialog with a count typed, switches main-screen tabs and
 * reads list rows and texts. row forces a RecyclerView through a fixed-size layout so view holders
 * exist before a position is looked up.
 */
package com.ralsavik.pharmacy.ui.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.ShopCartListBean;
import com.ralsavik.pharmacy.ui.cart.adapter.ShopCartAdapter;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The screens the tests of the cart, the order confirmation and the payment go through. */
public abstract class CartScreens extends AppTestBase {

    /** A laid-out row of a list (nested lists are laid out with it). */
    protected static View row(RecyclerView rv, int position) {
        // RecyclerView creates view holders during layout, so without measure and layout the
        // holder lookup returns null. A row positioned beyond the 1920 height gets no holder
        // either, and the call below then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Goods details → 加入购物车 (R.id.tv_add) or 立即购买 (R.id.tv_buy) → the specification dialog with the count typed. */
    protected Dialog specDialog(String goodsId, int button, String count) {
        // Opens goodsId's details directly and waits for the name, so the button acts on loaded
        // goods.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("medicineInfoId", goodsId)).setup().get();
        TextView name = details.findViewById(R.id.tv_goods_name);
        await("goods loaded", () -> name.getText().length() > 0);
        click(details.findViewById(button));
        // The dialog opened by the button is taken as the latest dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_count)).setText(count);
        return dialog;
    }

    protected void addToCart(String goodsId, String count) {
        Dialog dialog = specDialog(goodsId, R.id.tv_add, count);
        click(dialog.findViewById(R.id.btn_buy));
        // Waits for the success toast and the dialog closing together, so later steps see the cart
        // after the add.
        await("added", () -> "添加成功".equals(lastToast()) && !dialog.isShowing());
    }

    /** The main screen of a pharmacy switched to a tab (2 购物车, 3 我的): the tab's view. */
    protected View openTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        // The bottom bar has four items once loaded; tapping earlier would find no row.
        await("tabs shown", () -> bar.getAdapter().getItemCount() == 4);
        click(row(bar, index));
        // The page is found by the fragment tag "tab" plus the index.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
        assertTrue(tab.isShown());
        return tab;
    }

    protected static List<ShopCartListBean.UserShopCarVoListBean> shops(View cart) {
        return ((ShopCartAdapter) ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter()).getData();
    }
}
