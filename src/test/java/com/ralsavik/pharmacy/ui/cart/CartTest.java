/*
 * Runs the pharmacy cart through adds from two sellers, count changes by button and by a typing
 * dialog, stock limits, and deletion in edit mode, reading totals from the cart tab. Goods go in
 * through specDialog and addToCart from CartScreens. The cart tab opened by openTab(2) shows them
 * once it reloads. Nested goods lines are reached as row(row(rv, shop).rv_goods, line).
 */
package com.ralsavik.pharmacy.ui.cart;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart. */
public class CartTest extends CartScreens {

    @Test
    public void addTwoSellersGoodsChangeCountAndDelete() {
        loginAs("13900000001");
        View cart = openTab(2);
        addToCart("20001", "2");
        addToCart("20009", "1");
        await("cart reloaded", () -> shops(cart).size() == 2);
        RecyclerView rv = cart.findViewById(R.id.rv_cart);
        assertEquals("仁和药业批发部", text(row(rv, 0), R.id.tv_shop_name));
        assertEquals("康宁医药有限公司", text(row(rv, 1), R.id.tv_shop_name));
        // Ticking both shops selects all their goods, giving the combined total asserted next.
        click(row(rv, 0).findViewById(R.id.iv_choose));
        click(row(rv, 1).findViewById(R.id.iv_choose));
        assertEquals("51.00", text(cart, R.id.tv_total));

        // The first shop's only line starts at 1; raising it to 2 adds 26.00, taking 51.00 to
        // 77.00.
        View goods = row(row(rv, 0).findViewById(R.id.rv_goods), 0);
        click(goods.findViewById(R.id.iv_add));
        await("count raised", () -> "2".equals(text(row(row(rv, 0).findViewById(R.id.rv_goods), 0), R.id.tv_count)));
        assertEquals("77.00", text(cart, R.id.tv_total));
        click(row(row(rv, 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_count));
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_count)).setText("261");
        click(typed.findViewById(R.id.tv_sure));
        await("above stock refused", () -> "库存不足".equals(lastToast()));
        assertEquals("2", text(row(row(rv, 0).findViewById(R.id.rv_goods), 0), R.id.tv_count));
        assertEquals("77.00", text(cart, R.id.tv_total));

        // Both shops are still ticked from before, so ticking row 0 in edit mode unticks it and
        // only the second shop's goods are deleted.
        click(cart.findViewById(R.id.tv_edit));
        click(row(rv, 0).findViewById(R.id.iv_choose));
        click(cart.findViewById(R.id.tv_delete));
        await("康宁's goods deleted", () -> shops(cart).size() == 1);
        assertEquals("仁和药业批发部", shops(cart).get(0).getUserShopName());
        assertEquals("2", shops(cart).get(0).getUserShopCarGoodsInfoVoList().get(0).getPayCount());
        // Leaving edit mode brings back the pay bar with a total of 0.0, since the remaining shop
        // is no longer ticked.
        click(cart.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_pay).getVisibility());
        assertEquals("0.0", text(cart, R.id.tv_total));
    }

    @Test
    public void countsStayWithinStockAndNothingTickedIsRefused() {
        loginAs("13900000001");
        // Typing 201 is refused at once and the field is reset to 200, the most the dialog allows
        // for this goods.
        Dialog spec = specDialog("20012", R.id.tv_add, "201");
        assertEquals("库存不足", lastToast());
        EditText count = spec.findViewById(R.id.tv_count);
        assertEquals("200", count.getText().toString());
        ShadowToast.reset();
        // At that limit, plus is refused too.
        click(spec.findViewById(R.id.iv_add));
        assertEquals("库存不足", lastToast());
        // Minus leaves an empty count empty, yet buying with it still adds one unit.
        count.setText("");
        click(spec.findViewById(R.id.iv_reduce));
        assertEquals("", count.getText().toString());
        click(spec.findViewById(R.id.btn_buy));
        await("one added", () -> "添加成功".equals(lastToast()));
        // With one unit already in the cart another 200 is refused, and the dialog stays open.
        Dialog again = specDialog("20012", R.id.tv_add, "200");
        click(again.findViewById(R.id.btn_buy));
        await("cart line above stock refused", () -> "库存不足".equals(lastToast()));
        assertTrue(again.isShowing());

        View cart = openTab(2);
        await("cart loaded", () -> shops(cart).size() == 1);
        RecyclerView rv = cart.findViewById(R.id.rv_cart);
        View goods = row(row(rv, 0).findViewById(R.id.rv_goods), 0);
        // Minus at a count of 1 is refused with a toast.
        click(goods.findViewById(R.id.iv_reduce));
        assertEquals("最少一件商品", lastToast());
        click(goods.findViewById(R.id.tv_count));
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_count)).setText("0");
        click(typed.findViewById(R.id.tv_sure));
        assertEquals("请输入正确的数量", lastToast());
        assertTrue(typed.isShowing());
        // Pay and delete with nothing ticked are both refused, and the cart keeps its goods.
        click(cart.findViewById(R.id.tv_pay));
        assertEquals("请选择商品", lastToast());
        click(cart.findViewById(R.id.tv_edit));
        click(cart.findViewById(R.id.tv_delete));
        assertEquals("请选择商品", lastToast());
        assertFalse(shops(cart).isEmpty());
    }

    @Test
    public void aCountBelowOneIsNeitherReducedNorSent() {
        loginAs("13900000001");
        // Unlike an empty count, a typed 0 is not lowered by minus and buying with it is refused.
        Dialog spec = specDialog("20012", R.id.tv_add, "0");
        click(spec.findViewById(R.id.iv_reduce));
        assertEquals("0", ((EditText) spec.findViewById(R.id.tv_count)).getText().toString());
        click(spec.findViewById(R.id.btn_buy));
        assertEquals("请输入正确的数量", lastToast());
        assertTrue(spec.isShowing());
    }
}
