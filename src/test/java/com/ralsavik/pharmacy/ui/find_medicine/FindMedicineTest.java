/*
 * Checks the mall's category tab as a pharmacy: picking a category, searching by name inside it,
 * quick adding to the cart, and paging of the right-hand goods list. All steps use MallTestBase
 * helpers. The paging tests set the server to refuse or record later-page requests before the tab
 * opens, because the first load starts as the tab is created.
 */
package com.ralsavik.pharmacy.ui.find_medicine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.ShopCartListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.find_medicine.fragment.FindMedicineNewFragment;
import com.ralsavik.pharmacy.ui.healthmall.MallTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static org.junit.Assert.assertEquals;

/** The 分类 tab — category, name search, quick add to the cart. */
public class FindMedicineTest extends MallTestBase {

    @Test
    public void pickCategorySearchByNameAndQuickAddToCart() {
        FindMedicineNewFragment tab = openTab("13900000001", 1, FindMedicineNewFragment.class);
        View view = tab.getView();
        RecyclerView left = view.findViewById(R.id.rv_left);
        RecyclerView right = view.findViewById(R.id.rv_right);
        // Eleven goods load in the right list while 全部, row 0 of the left list, is selected.
        await("all goods listed", () -> data(right).size() == 11);
        assertEquals("全部", text(row(left, 0), R.id.tv_name));

        // Row 6 of the left list is a category that holds two goods.
        click(row(left, 6));
        await("category picked", () -> column(right, 0, R.id.tv_name).equals(Arrays.asList("板蓝根颗粒", "感冒灵颗粒")));
        ((EditText) view.findViewById(R.id.et_search)).setText("感冒");
        // The search keeps the chosen category and narrows its two goods to the one matching 感冒.
        click(view.findViewById(R.id.img_search));
        await("searched in the category", () -> column(right, 0, R.id.tv_name).equals(Collections.singletonList("感冒灵颗粒")));

        // The add button opens a dialog whose buy button reads 加入购物车 here; tapping it adds one
        // unit.
        click(row(right, 0).findViewById(R.id.img_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("加入购物车", text(dialog.getWindow().getDecorView(), R.id.btn_buy));
        click(dialog.findViewById(R.id.btn_buy));
        await("added", () -> "添加成功".equals(lastToast()));

        RecyclerView bar = tab.getActivity().findViewById(R.id.rv_bottom);
        // Row 2 of the bottom bar opens the cart, where the added goods appear once with a pay
        // count of 1.
        click(row(bar, 2));
        RecyclerView cartList = tab.getActivity().findViewById(R.id.rv_cart);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ShopCartListBean.UserShopCarVoListBean, ?> cartAdapter = (BaseQuickAdapter<ShopCartListBean.UserShopCarVoListBean, ?>) cartList.getAdapter();
        await("the cart holds it", () -> cartAdapter.getData().size() == 1);
        List<ShopCartListBean.UserShopCarVoListBean> cart = cartAdapter.getData();
        assertEquals("感冒灵颗粒", cart.get(0).getUserShopCarGoodsInfoVoList().get(0).getMedicineName());
        assertEquals("1", cart.get(0).getUserShopCarGoodsInfoVoList().get(0).getPayCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainOnRetry() throws Exception {
        // The next later-page request is refused before the tab opens, so the first load-more does
        // not succeed.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        FindMedicineNewFragment tab = openTab("13900000001", 1, FindMedicineNewFragment.class);
        RecyclerView right = tab.getView().findViewById(R.id.rv_right);
        await("all goods listed", () -> data(right).size() == 11);
        retryLoadMore(right);
        // After the retry the page counter reads 2, so the page that was refused is asked for
        // again rather than skipped.
        assertEquals(2, (int) field(tab, "page"));
    }

    @Test
    public void laterPagesOfASearchAreAskedForFromTheSearch() throws Exception {
        // Records the request bodies of later pages of the goods list.
        List<JsonObject> asked = laterPages(Constants.Url.MEDICINE_LIST);
        FindMedicineNewFragment tab = openTab("13900000001", 1, FindMedicineNewFragment.class);
        RecyclerView right = tab.getView().findViewById(R.id.rv_right);
        await("all goods listed", () -> data(right).size() == 11);
        ((EditText) tab.getView().findViewById(R.id.et_search)).setText("颗粒");
        click(tab.getView().findViewById(R.id.img_search));
        await("searched", () -> column(right, 0, R.id.tv_name).equals(Arrays.asList("板蓝根颗粒", "感冒灵颗粒")));
        scrollToEnd(right);
        await("page 2 asked for", () -> !asked.isEmpty());
        // Scrolling to the end asks for page 2 of the search results; the page number is sent as
        // the string "2" in the fromSources field.
        assertEquals(new JsonPrimitive("2"), asked.get(0).get("fromSources"));
    }
}
