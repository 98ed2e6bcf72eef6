/*
 * Exercises the home tab's search bar in both its modes and the screens behind them. These are
 * goods search with its saved history, shop search whose list starts with a header row, and the
 * history list reached from the main screen's bottom bar. Tests keep the home fragment from
 * openTab in home, which openSearch and searchGoods tap through, so home must be set before either
 * is called. Failed later pages of the shop and goods results lists are checked to be asked for
 * again and to end on the 没有更多数据 footer.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchGoodsListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchShopActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.ShopPersonalActivity;
import com.ralsavik.pharmacy.ui.mine.activity.HistoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search goods (with its history), search shops, and the history list. */
public class SearchTest extends MallTestBase {

    /**
     * Set by each test from openTab before the search helpers use it.
     */
    private HealthMallFragment home;

    private SearchActivity openSearch() {
        click(home.getView().findViewById(R.id.re_search));
        SearchActivity search = next(SearchActivity.class);
        settle();
        return search;
    }

    /** Searches goods from the home search bar; returns the result screen once it lists some. */
    private SearchGoodsListActivity searchGoods(String text) {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.edit_search)).setText(text);
        click(search.findViewById(R.id.tv_search));
        SearchGoodsListActivity results = next(SearchGoodsListActivity.class);
        // This waits for at least one result, so it cannot be used for a query with no hits. The
        // test below runs such a query from the results screen's own box.
        await("results", () -> adapter(results).getData().size() > 0);
        return results;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
    }

    private static List<String> names(Activity screen) {
        return column(screen.findViewById(R.id.rv), 0, R.id.tv_name);
    }

    @Test
    public void searchGoodsKeepsAndClearsTheHistory() {
        home = openTab("13900000001", 0, HealthMallFragment.class);
        // 感冒 finds one goods by name. The approval number finds two goods whose names do not
        // contain it.
        assertEquals(Collections.singletonList("感冒灵颗粒"), names(searchGoods("感冒")));
        SearchGoodsListActivity results = searchGoods("国药准字Z44021940");
        assertEquals(Arrays.asList("板蓝根颗粒", "感冒灵颗粒"), names(results));
        ((EditText) results.findViewById(R.id.edit_search)).setText("没有这种药");
        click(results.findViewById(R.id.tv_commit));
        // With no hits, the results adapter shows its single empty view.
        await("nothing found: the empty view", () -> adapter(results).getEmptyViewCount() == 1);

        SearchActivity search = openSearch();
        RecyclerView history = search.findViewById(R.id.rv_history);
        // History lists the newest query first, so position 2 holds the first one, 感冒. Tapping it
        // opens results with that text already in the box.
        assertEquals(Arrays.asList("没有这种药", "国药准字Z44021940", "感冒"), column(history, 0, R.id.tv_content));
        click(row(history, 2));
        SearchGoodsListActivity again = next(SearchGoodsListActivity.class);
        assertEquals("感冒", text(screen(again), R.id.edit_search));

        // Clearing empties the list, and a newly opened search screen shows no history either.
        click(search.findViewById(R.id.tv_clean));
        await("history cleared", () -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, ((RecyclerView) openSearch().findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    @Test
    public void searchShopsByNameOpensTheShop() {
        home = openTab("13900000001", 0, HealthMallFragment.class);
        TextView mode = home.getView().findViewById(R.id.tv_search);
        // Tapping tv_search switches the bar to shop mode, changing its label and hint, so
        // re_search opens shop search instead of goods search.
        click(mode);
        assertEquals("搜索店铺", mode.getText().toString());
        assertEquals("根据店铺名称搜索", text(home.getView(), R.id.tv_tips));
        click(home.getView().findViewById(R.id.re_search));
        SearchShopActivity shops = next(SearchShopActivity.class);
        RecyclerView rv = shops.findViewById(R.id.rv_shop);
        await("all shops", () -> rv.getAdapter().getItemCount() >= 3);
        assertEquals("精选店铺", text(row(rv, 0), R.id.tv_title));

        ((EditText) shops.findViewById(R.id.et_search)).setText("仁和");
        click(shops.findViewById(R.id.img_search));
        // The 精选店铺 header is an entry of the adapter data too. With one matching shop the data
        // size is 2 and the shop sits at row 1.
        await("one shop", () -> data(rv).size() == 2);
        View shop = row(rv, 1);
        assertEquals("仁和药业批发部", text(shop, R.id.tv_name));
        // This phone label uses a full-width colon, unlike the favourites list's "手机号: ".
        assertEquals("手机号：13800000002", text(shop, R.id.tv_phone));
        click(shop);
        ShopPersonalActivity page = next(ShopPersonalActivity.class);
        assertEquals("10002", page.getIntent().getStringExtra("companyId"));
        // A shop opened from search carries fromSources "3", as goods opened from the banner do.
        assertEquals("3", page.getIntent().getStringExtra("fromSources"));

        // Tapping the mode again returns the bar to goods search.
        click(mode);
        click(home.getView().findViewById(R.id.re_search));
        next(SearchActivity.class);
    }

    @Test
    public void historyListsThePastSearchesAndRepeatsOne() {
        home = openTab("13900000001", 0, HealthMallFragment.class);
        // This is the only search before the history list opens, so the list must hold just this
        // entry.
        searchGoods("口罩");
        click(row(main.findViewById(R.id.rv_bottom), 3));
        click(main.findViewById(R.id.tv_history));
        HistoryListActivity history = next(HistoryListActivity.class);
        // The history screen is titled with the same text as the main-screen entry that opens it.
        assertEquals("the entry names the screen", text(screen(main), R.id.tv_history), text(screen(history), R.id.tv_title));
        RecyclerView rv = history.findViewById(R.id.rv);
        await("history listed", () -> data(rv).size() == 1);
        assertEquals("口罩", text(row(rv, 0), R.id.tv_content));
        click(row(rv, 0));
        SearchGoodsListActivity again = next(SearchGoodsListActivity.class);
        await("searched again", () -> names(again).equals(Collections.singletonList("医用外科口罩")));
    }

    /** The text of the load-more row at the list's end. */
    private static String footer(RecyclerView rv) {
        // The last adapter position is the load-more row, whose item view is itself a TextView.
        return ((TextView) row(rv, rv.getAdapter().getItemCount() - 1)).getText().toString();
    }

    private SearchShopActivity openShops() {
        loginAs("13900000001");
        // Built directly after logging in, without going through the home bar.
        SearchShopActivity shops = Robolectric.buildActivity(SearchShopActivity.class).setup().get();
        await("all shops", () -> data(shops.findViewById(R.id.rv_shop)).size() >= 3);
        return shops;
    }

    @Test
    public void theHeaderRowOpensNoShop() {
        SearchShopActivity shops = openShops();
        // Tapping the header row must start no activity.
        click(row(shops.findViewById(R.id.rv_shop), 0));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aFailedShopsPageIsAskedForAgainOnRetry() throws Exception {
        // After the refused page is retried, the footer must read 没有更多数据 and the activity's page
        // field must be 2.
        refuseNextLaterPage(Constants.Url.SEARCH_SHOP_LIST);
        SearchShopActivity shops = openShops();
        RecyclerView rv = shops.findViewById(R.id.rv_shop);
        retryLoadMore(rv);
        assertEquals("没有更多数据", footer(rv));
        assertEquals(2, (int) field(shops, "page"));
    }

    @Test
    public void aFailedResultsPageCanBeRetried() throws Exception {
        // The refusal is set before the home tab and the goods search open, so it applies to the
        // results list, which must end on the no-more-data footer after the retry.
        refuseNextLaterPage(Constants.Url.SEARCH_MEDICINE_LIST);
        home = openTab("13900000001", 0, HealthMallFragment.class);
        SearchGoodsListActivity results = searchGoods("颗粒");
        RecyclerView rv = results.findViewById(R.id.rv);
        retryLoadMore(rv);
        assertEquals("没有更多数据", footer(rv));
    }
}
