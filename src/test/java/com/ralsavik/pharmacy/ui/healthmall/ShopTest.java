/*
 * Exercises a seller's shop screen under Robolectric. The main test opens the shop from a goods
 * details page and checks its four score labels, its nine category tabs and the goods the current
 * tab lists. It then runs the in-shop search from the button and from the keyboard, and saves the
 * certificate images. The other two tests build the shop directly with companyId and fromSources
 * extras, then check paging: a refused later page is asked for again, and later page requests
 * carry fromSources "3". The pager field is shared state and must be set before tabGoods reads it.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.ShopPersonalActivity;
import com.ralsavik.pharmacy.ui.healthmall.fragment.ShopPersonalGoodsFragment;
import com.ralsavik.pharmacy.weight.LookImgDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A seller's shop page — scores, category tabs, in-shop search, its certificates. */
public class ShopTest extends MallTestBase {

    /**
     * Set by the main test or by allTab; tabGoods always reads whichever item this pager currently
     * shows.
     */
    private ViewPager pager;

    /** The names the shop's current tab lists, once it lists some. */
    private List<String> tabGoods() {
        layout(pager);
        // The fragment is picked from the adapter by the pager's current item, so after a tab
        // click or setCurrentItem this reads the newly chosen tab's list.
        RecyclerView rv = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv);
        // Waits for at least one row, so a list that is still loading is not read as an empty
        // result.
        await("tab listed", () -> data(rv).size() > 0);
        return column(rv, 0, R.id.tv_name);
    }

    @Test
    public void shopShowsScoresCategoryTabsAndSearchesItsGoods() {
        GoodsDetailsActivity details = openFromHome("13900000001", "阿莫西林胶囊");
        click(details.findViewById(R.id.tv_shop));
        ShopPersonalActivity shop = next(ShopPersonalActivity.class);
        View page = screen(shop);
        pager = shop.findViewById(R.id.viewpager);
        // Both conditions are needed: the name proves the shop data arrived, and the tabs can only
        // be read once the pager has an adapter.
        await("shop loaded", () -> text(page, R.id.tv_name).equals("康宁医药有限公司") && pager.getAdapter() != null);
        assertEquals(Arrays.asList("4.5分", "4.5分", "5.0分", "4.5分"), Arrays.asList(text(page, R.id.tv_service),
                text(page, R.id.tv_deliver), text(page, R.id.tv_logistics), text(page, R.id.tv_goods)));
        // Nine category tabs; item 0 lists all seven of the shop's goods shown next.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("阿莫西林胶囊", "布洛芬缓释胶囊", "板蓝根颗粒", "复方甘草片", "维生素C咀嚼片", "电子血压计",
                "葡萄糖酸钙口服溶液"), tabGoods());

        // Choosing the "中西成药" tab moves the pager to item 1, which lists three of the seven goods.
        click(withText(shop.findViewById(R.id.magic), "中西成药"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("阿莫西林胶囊", "布洛芬缓释胶囊", "复方甘草片"), tabGoods());

        EditText search = shop.findViewById(R.id.edit_search);
        // With an empty search box, the commit button and the keyboard search action each give
        // their own toast, so both paths are checked.
        click(shop.findViewById(R.id.tv_commit));
        assertEquals("请输入店内商品名称", lastToast());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", lastToast());
        search.setText("布洛芬");
        click(shop.findViewById(R.id.tv_commit));
        // After searching "布洛芬", the current tab lists only the one matching goods.
        await("searched", () -> tabGoods().equals(Collections.singletonList("布洛芬缓释胶囊")));
        // Going back to item 0 still lists only that goods, so the search applies to tabs other
        // than the one it was typed on.
        pager.setCurrentItem(0);
        assertEquals(Collections.singletonList("布洛芬缓释胶囊"), tabGoods());

        click(shop.findViewById(R.id.re_look));
        Dialog certificates = ShadowDialog.getLatestDialog();
        assertTrue(certificates instanceof LookImgDialog && certificates.isShowing());
        click(certificates.findViewById(R.id.tv_sure));
        await("certificates saved", () -> "保存成功".equals(lastToast()));
        // Counts every file in the app's external pictures folder, so the expected three holds
        // only if no earlier step left pictures there.
        assertEquals(3, shop.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    /** The 全部 tab of a shop opened from the home banner, once it lists some goods. */
    private ShopPersonalGoodsFragment allTab() {
        loginAs("13900000001");
        // The later-page test expects this same "3" to come back in the request body.
        Intent intent = new Intent(app(), ShopPersonalActivity.class).putExtra("companyId", "10001").putExtra("fromSources", "3");
        pager = Robolectric.buildActivity(ShopPersonalActivity.class, intent).setup().get().findViewById(R.id.viewpager);
        await("tabs built", () -> pager.getAdapter() != null);
        ShopPersonalGoodsFragment all = (ShopPersonalGoodsFragment) ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        await("全部 listed", () -> all.getView() != null && data(all.getView().findViewById(R.id.rv)).size() > 0);
        return all;
    }

    @Test
    public void aFailedShopPageIsAskedForAgainOnRetry() throws Exception {
        // The refusal is registered before the shop opens, so it catches the first request after
        // page 1.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        ShopPersonalGoodsFragment all = allTab();
        retryLoadMore(all.getView().findViewById(R.id.rv));
        // Page 1 loaded, page 2 was refused and then retried, so the counter reads 2 rather than
        // moving on to 3.
        assertEquals(2, (int) field(all, "page"));
    }

    @Test
    public void laterShopPagesKeepTheSource() throws Exception {
        List<JsonObject> asked = laterPages(Constants.Url.MEDICINE_LIST);
        ShopPersonalGoodsFragment all = allTab();
        scrollToEnd(all.getView().findViewById(R.id.rv));
        await("page 2 asked for", () -> !asked.isEmpty());
        // The value must be the JSON string "3", not the number 3.
        assertEquals(new JsonPrimitive("3"), asked.get(0).get("fromSources"));
    }
}
