/*
 * Covers the favourites list and the search history of the 我的 page: after a refused later page,
 * the retry asks for page 2 again, and a long press on a favourite opens a cancel dialog without
 * starting the shop screen.
 */
package com.ralsavik.pharmacy.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchGoodsListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CollectListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.HistoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites and search history: the lists of 我的 that page. */
public class MineListsTest extends AppTestBase {

    private static int size(RecyclerView rv) {
        // Counts the adapter's data list rather than its item count, which in this adapter library
        // can include extra rows such as a load-more footer.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** 我的 → 收藏列表 of the pharmacy, with its one favourite laid out. */
    private CollectListActivity collects() {
        loginAs("13900000001");
        CollectListActivity collects = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView rv = collects.findViewById(R.id.rv);
        // Waits both for the one favourite and for its bound row, so the tests have a row view to
        // touch.
        await("favourites listed", () -> size(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        return collects;
    }

    @Test
    public void aFailedLoadMoreOfFavouritesIsAskedForAgainOnRetry() throws Exception {
        // The refusal is registered before the list opens, so it catches the first request after
        // page 1.
        refuseNextLaterPage(Constants.Url.COLL_LIST);
        CollectListActivity collects = collects();
        retryLoadMore(collects.findViewById(R.id.rv));
        assertEquals(2, (int) field(collects, "page"));
    }

    @Test
    public void longPressingAFavouriteAsksToCancelWithoutOpeningTheShop() {
        View row = ((RecyclerView) collects().findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
        // Both events share this down time, so the later up belongs to the same gesture.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The main looper is run on for one second between down and up, longer than the long-press
        // timeout, so the press counts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // No activity was started, so the long press did not also count as a click.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreOfTheSearchHistoryIsAskedForAgainOnRetry() throws Exception {
        loginAs("13900000001");
        // Searching "口罩" first leaves the one history entry that the list is then expected to
        // hold.
        Robolectric.buildActivity(SearchGoodsListActivity.class,
                new Intent(app(), SearchGoodsListActivity.class).putExtra("content", "口罩")).setup();
        // Lets the search screen's own requests finish before the refusal is set, so the refusal
        // is left for the history list's later page.
        settle();
        refuseNextLaterPage(Constants.Url.SEARCH_LIST);
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        await("history listed", () -> size(rv) == 1);
        retryLoadMore(rv);
        assertEquals(2, (int) field(history, "page"));
    }
}
