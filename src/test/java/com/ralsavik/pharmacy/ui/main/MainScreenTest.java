/*
 * Checks MainActivity's bottom bar for both user types under Robolectric: the pharmacy account
 * gets four tabs and the company account three. The 我的 page shows order counts that add up to the
 * badge, its entries open their screens, and some entries switch tabs instead. Further tests check
 * that the tabs still come from the stored user when the server is down, and that logging out in
 * settings finishes the screens so the next app start goes back to login. open logs in and waits
 * for the bar; tab lays the bar out so a row can be fetched and clicked; shown finds the one
 * fragment that is not hidden.
 */
package com.ralsavik.pharmacy.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.BottomBarBean;
import com.ralsavik.pharmacy.im.MsgListActivity;
import com.ralsavik.pharmacy.ui.cart.ShoppingCartFragment;
import com.ralsavik.pharmacy.ui.find_medicine.fragment.FindMedicineNewFragment;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.GoodsManagerActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.StockManagerActivity;
import com.ralsavik.pharmacy.ui.login.LoginActivity;
import com.ralsavik.pharmacy.ui.login.SplashActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AboutActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AddressListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CollectListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.FeedBackActivity;
import com.ralsavik.pharmacy.ui.mine.activity.HistoryListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.MineCommitListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.PrivacyAgreementActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.SettingActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UpdateUserInfoActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UserPriActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.AccountManagerActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.DrugSalesListActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawManagerActivity;
import com.ralsavik.pharmacy.ui.order_company.OrderCompanyFragment;
import com.ralsavik.pharmacy.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of both user types, their 我的 pages and the tab switches. */
public class MainScreenTest extends AppTestBase {

    private MainActivity open(String phone) {
        // The login is stored before the activity is built, because the tabs are picked from the
        // stored user.
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        await("tabs built", () -> bar.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Names come from the adapter's data, not from row views, so this works before the bar is laid
     * out.
     */
    private static List<String> tabs(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (BottomBarBean item : ((BottomBarAdapter) ((RecyclerView) main.findViewById(R.id.rv_bottom)).getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    private View tab(MainActivity main, int index) {
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        // Runs pending main-thread work, such as adapter updates, before the bar is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is measured and laid out at a fixed 1080×200 size because RecyclerView creates
        // view holders only during layout; without this the lookup below returns null. Doing it on
        // each call also picks up changed badge text.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        // Throws a NullPointerException if the index has no laid-out row.
        return bar.findViewHolderForAdapterPosition(index).itemView;
    }

    /** The fragment the user sees: the one tab that is not hidden. */
    private static Fragment shown(MainActivity main) {
        // Returns null if every fragment is hidden; the assert below fails if more than one is
        // showing.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue("one tab shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * ids and screens are parallel arrays of equal length; each click must start exactly the
     * matching activity, which next consumes, so the order matters.
     */
    private void opens(View page, int[] ids, Class<?>[] screens) {
        for (int i = 0; i < ids.length; i++) {
            click(page.findViewById(ids[i]));
            next(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void pharmacyTabsMineCountsAndMoreSwitchesToCategory() {
        MainActivity main = open("13900000001");
        assertEquals(Arrays.asList("首页", "分类", "购物车", "我的"), tabs(main));
        // seed: pharmacy01 has 1 unpaid, 2 to deliver (one order split over two companies), 1 to receive, 1 to evaluate, 1 in return
        await("badge shows the order count", () -> "6".equals(text(tab(main, 3), R.id.tv_msg_count)));

        // Index 3 is the 我的 row of the four pharmacy tabs.
        click(tab(main, 3));
        View mine = shown(main).getView();
        // The counts arrive after the page is shown, so this waits for one of them before all five
        // are read.
        await("order counts shown", () -> "2".equals(text(mine, R.id.tv_order_deliver_count)));
        assertEquals("百姓大药房(南山店)", text(mine, R.id.tv_name));
        // 1+2+1+1+1 = 6, the badge value awaited above.
        assertEquals(Arrays.asList("1", "2", "1", "1", "1"), Arrays.asList(text(mine, R.id.tv_order_pay_count),
                text(mine, R.id.tv_order_deliver_count), text(mine, R.id.tv_order_receive_count),
                text(mine, R.id.tv_order_evaluate_count), text(mine, R.id.tv_order_return_count)));
        opens(mine, new int[]{R.id.ll_user, R.id.ll_order_return, R.id.tv_collect, R.id.tv_history, R.id.tv_address,
                        R.id.tv_commit_list, R.id.tv_msg, R.id.tv_certificate, R.id.tv_setting},
                new Class<?>[]{UpdateUserInfoActivity.class, ReturnOrderListActivity.class, CollectListActivity.class,
                        HistoryListActivity.class, AddressListActivity.class, MineCommitListActivity.class,
                        MsgListActivity.class, ChangeCertificateActivity.class, SettingActivity.class});
        // For the pharmacy, the 待收货 entry opens OrderListActivity on pager item 3.
        click(mine.findViewById(R.id.ll_order_receive));
        assertEquals(3, ((ViewPager) next(OrderListActivity.class).findViewById(R.id.vp_order)).getCurrentItem());

        click(tab(main, 2));
        assertTrue(shown(main) instanceof ShoppingCartFragment);
        click(tab(main, 0));
        // The home page's "more" link switches to the category fragment and also selects the bar's
        // row 1, so the bar and the content stay in step.
        click(shown(main).getView().findViewById(R.id.tv_goods_more));
        assertTrue(shown(main) instanceof FindMedicineNewFragment);
        assertTrue(tab(main, 1).findViewById(R.id.tv_name).isSelected());
    }

    @Test
    public void companyTabsMineEntriesAndOrderCountSwitchesOrderTab() {
        MainActivity main = open("13800000001");
        assertEquals(Arrays.asList("商品管理", "订单", "我的"), tabs(main));
        click(tab(main, 2));
        View mine = shown(main).getView();
        // Only one count is awaited; the badge then has to equal the sum of the three counts the
        // company page shows.
        await("order counts shown", () -> "1".equals(text(mine, R.id.tv_order_deliver_count)));
        // the badge sums only the counts the company page shows: 1 to deliver, 1 to receive, 1 in return
        await("badge shows the page's counts", () -> "3".equals(text(tab(main, 2), R.id.tv_msg_count)));
        assertEquals("康宁医药有限公司", text(mine, R.id.tv_name));
        opens(mine, new int[]{R.id.ll_user, R.id.ll_order_return, R.id.tv_goods_manager, R.id.tv_stock, R.id.tv_sales,
                        R.id.tv_account, R.id.tv_withdraw, R.id.tv_commit_list, R.id.tv_msg, R.id.tv_certificate, R.id.tv_setting},
                new Class<?>[]{UpdateUserInfoActivity.class, ReturnOrderListActivity.class, GoodsManagerActivity.class,
                        StockManagerActivity.class, DrugSalesListActivity.class, AccountManagerActivity.class,
                        WithdrawManagerActivity.class, MineCommitListActivity.class, MsgListActivity.class,
                        ChangeCertificateActivity.class, SettingActivity.class});
        click(mine.findViewById(R.id.tv_accessory));
        // company01 has no expiring files, so the entry only shows a toast.
        await("no expiring files for company01", () -> "暂无即将到期的药品资料".equals(lastToast()));

        // Unlike the pharmacy page, the company's 待收货 entry starts no activity: it switches the
        // main screen to the order tab (row 1) and opens its pager on item 2.
        click(mine.findViewById(R.id.ll_order_receive));
        Fragment orders = shown(main);
        assertTrue(orders instanceof OrderCompanyFragment);
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.vp_order)).getCurrentItem());
        assertTrue(tab(main, 1).findViewById(R.id.tv_name).isSelected());
    }

    @Test
    public void serverDownStillBuildsTheTabsOfTheStoredUser() {
        loginAs("13800000001");
        // The stored login stays in place and only the server is stopped, so the tabs can only
        // come from what is stored.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("tabs built", () -> ((RecyclerView) main.findViewById(R.id.rv_bottom)).getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("商品管理", "订单", "我的"), tabs(main));
        // The screen stays open, with no redirect to login.
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsLogOutReturnsToLoginAndTheNextStartNeedsALogin() {
        MainActivity main = open("13900000001");
        click(tab(main, 3));
        click(shown(main).getView().findViewById(R.id.tv_setting));
        SettingActivity setting = next(SettingActivity.class);
        opens(setting.getWindow().getDecorView(), new int[]{R.id.tv_feedback, R.id.tv_privacy, R.id.tv_user_pri, R.id.tv_about},
                new Class<?>[]{FeedBackActivity.class, PrivacyAgreementActivity.class, UserPriActivity.class, AboutActivity.class});
        // The first logout is cancelled: settings stay open and the stored user id remains
        // "10003".
        click(setting.findViewById(R.id.tv_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(setting.isFinishing());
        assertEquals("10003", SP.getUserInfo().getSysUserId());

        click(setting.findViewById(R.id.tv_logout));
        // Confirming starts LoginActivity, finishes both settings and main, and clears the stored
        // user id to "".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        next(LoginActivity.class);
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertEquals("", SP.getUserInfo().getSysUserId());

        // Starts from the launcher intent of the package, as a user opening the app would.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash still starts MainActivity first; with no stored login, that screen then
        // starts LoginActivity and finishes itself.
        MainActivity restarted = next(MainActivity.class);
        next(LoginActivity.class);
        assertTrue(restarted.isFinishing());
    }
}
