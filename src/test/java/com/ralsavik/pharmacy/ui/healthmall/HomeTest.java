/*
 * Checks the main screen's home tab against the data it loads: the header row (banner, categories,
 * limited-time sale, price sort) and the goods grid below it. It also checks one category screen
 * and the retry of failed later pages. openHome stores the grid and its header row in fields that
 * page and the tests reuse, so each test calls it first. Adapter position 0 of the grid is the
 * header, so goods start at position 1 and are read with a column offset of one.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.healthmall.activity.CategoryListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.ShopPersonalActivity;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterHealthMallGoods;
import com.youth.banner.Banner;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 首页 tab (banner, categories, limited-time sale, goods) and one category. */
public class HomeTest extends MallTestBase {

    /**
     * Set by openHome. The header is the grid's row at adapter position 0.
     */
    private RecyclerView goods;
    private View header;

    private void openHome() {
        HealthMallFragment home = openTab("13900000001", 0, HealthMallFragment.class);
        goods = home.getView().findViewById(R.id.rv);
        header = row(goods, 0);
        RecyclerView categories = header.findViewById(R.id.rv_classification);
        RecyclerView sale = header.findViewById(R.id.rv_xs);
        // The wait holds until the grid has more than its header and both nested lists have rows,
        // so later lookups find bound views.
        await("home loaded", () -> goods.getAdapter().getItemCount() > 1 && categories.getAdapter().getItemCount() > 0
                && sale.getAdapter().getItemCount() > 0);
    }

    /** The banner page at a position (pages sit side by side, the first at the left). */
    private View page(int position) {
        // The Banner's first child is its ViewPager. Laid out 1080 wide, page n sits at left
        // n×1080 (page 1 at 1080), and the loop matches that offset instead of relying on child
        // order.
        ViewPager pager = (ViewPager) ((Banner) header.findViewById(R.id.banner)).getChildAt(0);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no child sits at the expected offset.
        throw new AssertionError("no banner page " + position);
    }

    @Test
    public void homeShowsTheServersDataAndBannerOpensItsGoodsOrShop() {
        openHome();
        // The category and limited-time lists have no header rows, so column starts at position 0.
        assertEquals(Arrays.asList("中西成药", "中药饮片", "医疗器械", "保健食品", "计生用品", "家庭常备", "维矿物质", "母婴用品"),
                column(header.findViewById(R.id.rv_classification), 0, R.id.tv_name));
        assertEquals(View.VISIBLE, header.findViewById(R.id.cl_xs).getVisibility());
        assertEquals(Arrays.asList("布洛芬缓释胶囊", "维生素C咀嚼片", "感冒灵颗粒", "电子血压计"),
                column(header.findViewById(R.id.rv_xs), 0, R.id.tv_name));
        List<String> names = column(goods, 1, R.id.tv_name);
        // Eleven goods are listed, and 枸杞子, which is off the shelf, must not appear.
        assertEquals(11, names.size());
        assertEquals("阿莫西林胶囊", names.get(0));
        assertFalse("goods off the shelf are not listed", names.contains("枸杞子"));
        assertEquals("12.50", text(row(goods, 1), R.id.tv_money));
        click(header.findViewById(R.id.tv_goods_more));
        // Fragment tags follow openTab's "tab" + index scheme, so tab1 is the second bottom tab.
        assertFalse("更多 shows the 分类 tab", main.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());

        // Banner page 0 opens goods and page 1 opens a shop. Details opened from the banner carry
        // fromSources "3".
        click(page(0));
        GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
        assertEquals("3", details.getIntent().getStringExtra("fromSources"));
        await("goods shown", () -> text(screen(details), R.id.tv_goods_name).equals("板蓝根颗粒"));
        click(page(1));
        ShopPersonalActivity shop = next(ShopPersonalActivity.class);
        await("shop shown", () -> text(screen(shop), R.id.tv_name).equals("仁和药业批发部"));
    }

    @Test
    public void categoryShowsOnlyItsGoodsAndPriceSortOrdersTheGoods() {
        openHome();
        click(row(header.findViewById(R.id.rv_classification), 0));
        CategoryListActivity category = next(CategoryListActivity.class);
        assertEquals("中西成药", text(screen(category), R.id.tv_title));
        RecyclerView list = category.findViewById(R.id.rv_category);
        await("category listed", () -> list.getAdapter().getItemCount() > 0);
        // The category screen lists only its own four goods, with no header row.
        assertEquals(Arrays.asList("阿莫西林胶囊", "布洛芬缓释胶囊", "复方甘草片", "头孢克肟分散片"), column(list, 0, R.id.tv_name));

        // Sorting acts on the home grid's adapter, because the sort button sits in the home
        // header. The first tap sorts dearest first and the second cheapest first.
        AdapterHealthMallGoods adapter = (AdapterHealthMallGoods) goods.getAdapter();
        click(header.findViewById(R.id.tv_sort_price));
        await("dearest first", () -> adapter.getData().get(0).getMedicineName().equals("电子血压计"));
        assertTrue(sorted(adapter.getData(), -1));
        click(header.findViewById(R.id.tv_sort_price));
        await("cheapest first", () -> adapter.getData().get(0).getMedicineName().equals("复方甘草片"));
        assertTrue(sorted(adapter.getData(), 1));
    }

    /**
     * Returns false when any adjacent pair goes against sign: -1 asks for non-increasing prices, 1
     * for non-decreasing. For 30 then 12.5 with sign -1, compareTo gives -1, times -1 is 1, so the
     * pair passes; with sign 1 it fails. Lists of zero or one entries pass.
     */
    private static boolean sorted(List<MedicaineBean> list, int sign) {
        List<BigDecimal> prices = new ArrayList<>();
        for (MedicaineBean b : list) {
            prices.add(new BigDecimal(b.getActPrice()));
        }
        for (int i = 1; i < prices.size(); i++) {
            if (prices.get(i).compareTo(prices.get(i - 1)) * sign < 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainOnRetry() throws Exception {
        // The refusal is set before the home tab opens, because the home grid is the list that
        // loads MEDICINE_LIST here. After the retry, the fragment's page field must be 2.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        openHome();
        retryLoadMore(goods);
        HealthMallFragment home = (HealthMallFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertEquals(2, (int) field(home, "page"));
    }

    @Test
    public void aFailedCategoryPageIsAskedForAgainOnRetry() throws Exception {
        openHome();
        // The refusal is set only after the home grid has loaded from the same MEDICINE_LIST URL,
        // so that loading is done before the category list asks.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        click(row(header.findViewById(R.id.rv_classification), 0));
        CategoryListActivity category = next(CategoryListActivity.class);
        RecyclerView list = category.findViewById(R.id.rv_category);
        // Four goods fill the first category page, the same names the category test checks.
        await("category listed", () -> data(list).size() == 4);
        retryLoadMore(list);
        assertEquals(2, (int) field(category, "page"));
    }
}
