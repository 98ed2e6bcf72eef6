/*
 * Drives the pharmacy account's orders under Robolectric: checkout creating an unpaid order,
 * paying from the list with Alipay, cancelling, tracking and confirming receipt, evaluating, the
 * row buttons for each status, the order details screen, and retrying a failed later page. The
 * payment result is set by flipping PayTask's static boolean field paid through reflection; each
 * test that sets it resets it in a finally block, so later tests again see payment fail. Most
 * tests start from a 我的 entry through orders and read the visible tab's list through shownTab. One
 * test builds an OrderAdapter on its own to check that a reused row keeps no buttons from its last
 * bind.
 */
package com.ralsavik.pharmacy.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.healthmall.activity.EvaluateListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.PayOrderActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CommitActivity;
import com.ralsavik.pharmacy.ui.mine.activity.MineCommitListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;
import com.ralsavik.pharmacy.ui.mine.adapter.OrderAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, cancel, logistics and receipt, evaluation. */
public class OrderListTest extends OrderTestBase {

    private static int page(OrderListActivity orders) {
        // The pager item is the status tab the list shows; from 我的, 待付款 opens item 1 and 待收货 item
        // 3.
        return ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem();
    }

    @Test
    public void checkoutListsTheNewOrderUnderToPayAndMineOpensTheChosenTab() {
        loginAs(PHARMACY);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("medicineInfoId", "20009")).setup().get();
        // The goods name is awaited because the details load after the activity is built.
        await("goods shown", () -> "头孢克肟分散片".equals(text(goods, R.id.tv_goods_name)));
        click(goods.findViewById(R.id.tv_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        PayOrderActivity pay = next(PayOrderActivity.class);
        await("default address", () -> "王店长".equals(text(pay, R.id.tv_nickname)));
        click(pay.findViewById(R.id.tv_commit_order));
        // Picks the ll_other option in the pay dialog and confirms; the new order then lands in
        // 待付款 unpaid.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        OrderListActivity orders = next(OrderListActivity.class);
        assertEquals(1, page(orders));
        RecyclerView toPay = shownTab(orders);
        assertEquals("待付款", status(toPay, "头孢克肟分散片"));
        assertEquals("待付款", status(toPay, "阿莫西林胶囊"));
        // The new order plus the one unpaid order already present make exactly two rows.
        assertEquals(2, size(toPay));

        fromMine(R.id.ll_order_receive);
        OrderListActivity receive = next(OrderListActivity.class);
        assertEquals(3, page(receive));
        assertEquals("待收货", status(shownTab(receive), "布洛芬缓释胶囊"));
    }

    @Test
    public void continuePayingFromTheListWithAlipay() throws Exception {
        loginAs(PHARMACY);
        OrderListActivity orders = orders(R.id.ll_order_pay);
        RecyclerView toPay = shownTab(orders);
        tap(toPay, "阿莫西林胶囊", R.id.tv_pay_order);
        // The pay dialog appears only after a request returns, so both its existence and its
        // showing are awaited.
        await("pay types offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // With paid still false, the payment fails and the row stays in 待付款.
        await("not paid", () -> "支付失败".equals(lastToast()));
        assertEquals("待付款", status(toPay, "阿莫西林胶囊"));

        // paid is static, so it is set with a null instance; the finally block puts it back even
        // if an await fails.
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            tap(toPay, "阿莫西林胶囊", R.id.tv_pay_order);
            await("pay types offered", () -> ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
            await("paid", () -> "支付成功".equals(lastToast()));
        } finally {
            paid.setBoolean(null, false);
        }
        // After payment the row leaves 待付款 and is then awaited in the 待发货 tab.
        await("gone from 待付款", () -> find(toPay, "阿莫西林胶囊") < 0);
        tab(orders, "待发货");
        awaitStatus(shownTab(orders), "阿莫西林胶囊", "待发货");
    }

    @Test
    public void cancelAnUnpaidOrderClosesIt() {
        loginAs(PHARMACY);
        OrderListActivity orders = orders(R.id.ll_order_pay);
        RecyclerView toPay = shownTab(orders);
        tap(toPay, "阿莫西林胶囊", R.id.tv_order_cancel);
        confirm("取消订单");
        await("gone from 待付款", () -> find(toPay, "阿莫西林胶囊") < 0);

        tab(orders, "全部");
        RecyclerView all = shownTab(orders);
        awaitStatus(all, "阿莫西林胶囊", "已取消");
        // A cancelled order keeps no row buttons.
        assertEquals(Collections.emptyList(), buttons(all, "阿莫西林胶囊"));
    }

    @Test
    public void trackAShippedOrderThenConfirmReceipt() {
        loginAs(PHARMACY);
        OrderListActivity orders = orders(R.id.ll_order_receive);
        RecyclerView toReceive = shownTab(orders);
        tap(toReceive, "布洛芬缓释胶囊", R.id.tv_logistics);
        assertTrue(firstLogisticsStep().startsWith("商家已发货，顺丰速运 运单号 SF"));

        tap(toReceive, "布洛芬缓释胶囊", R.id.tv_receive_goods);
        confirm("确认收货");
        // Confirming receipt moves the order out of 待收货 into 待评价, where it shows 已完成 with
        // logistics and 评价 buttons.
        await("gone from 待收货", () -> find(toReceive, "布洛芬缓释胶囊") < 0);
        tab(orders, "待评价");
        RecyclerView toEvaluate = shownTab(orders);
        awaitStatus(toEvaluate, "布洛芬缓释胶囊", "已完成");
        assertEquals(Arrays.asList("查看物流", "评价"), buttons(toEvaluate, "布洛芬缓释胶囊"));
        tap(toEvaluate, "布洛芬缓释胶囊", R.id.tv_logistics);
        // The first logistics step is now the receipt itself, so the newest step comes first.
        assertEquals("买家已确认收货", firstLogisticsStep());
    }

    @Test
    public void evaluateAReceivedOrderShowsInMyAndTheSellersEvaluations() {
        loginAs(PHARMACY);
        OrderListActivity orders = orders(R.id.ll_order_evaluate);
        RecyclerView toEvaluate = shownTab(orders);
        tap(toEvaluate, "板蓝根颗粒", R.id.tv_commit_order);
        CommitActivity commit = next(CommitActivity.class);
        // Picks the third child of the service rating group.
        click(((ViewGroup) commit.findViewById(R.id.crb_service)).getChildAt(2));
        click(commit.findViewById(R.id.tv_commit));
        // Empty text is refused and the evaluation screen stays open.
        await("empty text refused", () -> "请输入评价内容".equals(lastToast()));
        assertFalse(commit.isFinishing());
        ((EditText) commit.findViewById(R.id.et_commit)).setText("药品正品，发货及时");
        click(commit.findViewById(R.id.tv_commit));
        await("evaluated", commit::isFinishing);
        assertEquals("评价成功", lastToast());
        awaitStatus(toEvaluate, "板蓝根颗粒", "已评价");
        // Once evaluated, only the logistics button is left on the row.
        assertEquals(Collections.singletonList("查看物流"), buttons(toEvaluate, "板蓝根颗粒"));

        fromMine(R.id.tv_commit_list);
        RecyclerView mine = next(MineCommitListActivity.class).findViewById(R.id.rv);
        // Two evaluations: the earlier one plus the new one, with the new one in row 0 as the
        // checks below read it.
        await("my evaluations", () -> size(mine) == 2);
        assertEquals("药品正品，发货及时", text(mine, R.id.tv_content));
        assertEquals("4.5分", text(mine, R.id.tv_score));

        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("medicineInfoId", "20003")).setup().get();
        await("goods shown", () -> "板蓝根颗粒".equals(text(goods, R.id.tv_goods_name)));
        click(goods.findViewById(R.id.tv_all_pj));
        RecyclerView seller = next(EvaluateListActivity.class).findViewById(R.id.rv);
        // The seller's list now has three, again with the new evaluation first and the pharmacy as
        // its author.
        await("seller's evaluations", () -> size(seller) == 3);
        assertEquals("药品正品，发货及时", text(seller, R.id.tv_content));
        assertEquals("百姓大药房(南山店)", text(seller, R.id.tv_name));
    }

    /** Text of a view in the first row of a list. */
    private static String text(RecyclerView rv, int id) {
        // Reads only row 0, so callers rely on the newest entry coming first.
        return ((TextView) row(rv, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void rowButtonsFollowTheOrderStatus() {
        loginAs(PHARMACY);
        RecyclerView all = shownTab(orders(R.id.tv_order_all));
        assertEquals(Arrays.asList("取消订单", "继续支付"), buttons(all, "阿莫西林胶囊"));
        assertEquals(Collections.singletonList("申请退货"), buttons(all, "复方甘草片"));
        assertEquals(Arrays.asList("申请退货", "查看物流", "确认收货"), buttons(all, "布洛芬缓释胶囊"));
        assertEquals("售后中", status(all, "葡萄糖酸钙口服溶液"));
        assertEquals(Collections.singletonList("查看物流"), buttons(all, "葡萄糖酸钙口服溶液"));
        assertEquals(Arrays.asList("查看物流", "评价"), buttons(all, "板蓝根颗粒"));
        assertEquals(Collections.singletonList("查看物流"), buttons(all, "维生素C咀嚼片"));
        // The seven rows checked above cover every status the row buttons depend on, and the full
        // list holds exactly seven orders.
        assertEquals(7, size(all));
    }

    @Test
    public void detailsShowTheUnpaidOrderWithItsCountdownAndCancelIt() {
        loginAs(PHARMACY);
        RecyclerView toPay = shownTab(orders(R.id.ll_order_pay));
        click(rowOf(toPay, "阿莫西林胶囊"));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // The countdown suffix shows only on an unpaid order's details.
        await("countdown", () -> text(details, R.id.tv_time).endsWith("后订单自动关闭"));
        assertEquals("王店长", text(details, R.id.tv_nickname));
        assertEquals("广东省深圳市南山区南海大道1001号百姓大药房", text(details, R.id.tv_address));
        assertEquals("支付宝", text(details, R.id.tv_pay_type));
        assertEquals("25.00", text(details, R.id.tv_total));
        assertEquals(1, size(details.findViewById(R.id.rv_order)));
        assertTrue(own(details, R.id.tv_pay_order).isShown());

        click(own(details, R.id.tv_order_cancel));
        confirm("取消订单");
        // Cancelling from details closes that screen and also removes the row from the list that
        // is still open underneath.
        await("details closed", details::isFinishing);
        await("gone from 待付款", () -> find(toPay, "阿莫西林胶囊") < 0);
    }

    @Test
    public void detailsOfAShippedOrderTrackReceiveAndOpenTheEvaluation() {
        loginAs(PHARMACY);
        click(rowOf(shownTab(orders(R.id.ll_order_receive)), "布洛芬缓释胶囊"));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        await("loaded", () -> own(details, R.id.tv_receive_goods).isShown());
        assertTrue(own(details, R.id.tv_return).isShown());
        RecyclerView rv = details.findViewById(R.id.rv_order);
        // The last row of the details list holds the tracking number, which here is "SF" followed
        // by the order number.
        TextView number = row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.tv_logistics);
        assertEquals("SF" + text(details, R.id.tv_order_number), number.getText().toString());
        click(own(details, R.id.tv_logistics));
        assertTrue(firstLogisticsStep().startsWith("商家已发货"));

        click(own(details, R.id.tv_receive_goods));
        confirm("确认收货");
        // After receipt the details swap the receive button for the 评价 button, and the details
        // list itself shows the new status.
        await("评价 offered", () -> own(details, R.id.tv_commit_order).isShown());
        assertFalse(own(details, R.id.tv_receive_goods).isShown());
        awaitStatus(rv, "布洛芬缓释胶囊", "已完成");
        click(own(details, R.id.tv_commit_order));
        // The evaluation screen is opened with the order number of these details as
        // medicineOrderSonId.
        assertEquals(text(details, R.id.tv_order_number), next(CommitActivity.class).getIntent().getStringExtra("medicineOrderSonId"));
    }

    @Test
    public void detailsOfAnOrderPaidMeanwhileStopItsCountdown() throws Exception {
        loginAs(PHARMACY);
        RecyclerView toPay = shownTab(orders(R.id.ll_order_pay));
        click(rowOf(toPay, "阿莫西林胶囊"));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        await("countdown", () -> text(details, R.id.tv_time).endsWith("后订单自动关闭"));
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            // Paying from the list while the details screen is open checks that the details
            // refresh on their own.
            tap(toPay, "阿莫西林胶囊", R.id.tv_pay_order);
            await("pay types offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
            await("paid", () -> "支付成功".equals(lastToast()));
        } finally {
            paid.setBoolean(null, false);
        }
        // The return button showing means the details reloaded as a paid order; the countdown text
        // is hidden from then on.
        await("details reloaded as paid", () -> own(details, R.id.tv_return).isShown());
        assertFalse(details.findViewById(R.id.tv_time).isShown());
        // Idling 31 minutes runs any timer still posted; because the last toast is still the
        // payment one, the stopped countdown posted nothing further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("支付成功", lastToast());
    }

    @Test
    public void returnModeRowsOfAnEvaluatedOrderKeepNoButtonsOfTheLastOrder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        // The adapter is built with the flags (false, true) and shown in a bare RecyclerView, so
        // no screen or server is involved.
        OrderAdapter adapter = new OrderAdapter(false, true);
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // Status "0" is bound first and then status "8" into the same row; row(rv, 0) forces each
        // bind, so the second bind reuses the first one's view holder.
        for (String status : new String[]{"0", "8"}) {
            adapter.setNewData(Collections.singletonList(new Gson().fromJson(
                    "{\"status\":\"" + status + "\",\"payUserGoodsInfo\":[]}", MedicineOrderSonVoBean.class)));
            row(rv, 0);
        }
        // The cancel button from the first bind must be GONE after the second, so each bind has to
        // reset visibility rather than keep it.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_order_cancel).getVisibility());
    }

    @Test
    public void aFailedLoadMoreOfOrdersIsAskedForAgainOnRetry() throws Exception {
        loginAs(PHARMACY);
        OrderListActivity orders = orders(R.id.tv_order_all);
        RecyclerView all = shownTab(orders);
        await("all orders listed", () -> size(all) == 7);
        // The first page must be fully settled before the refusal is set, or the refusal could
        // catch one of its requests.
        settle();
        refuseNextLaterPage(Constants.Url.ORDER_LIST);
        retryLoadMore(all);
        ViewPager pager = orders.findViewById(R.id.vp_order);
        // The page counter is read from the visible tab's fragment, because each tab's fragment
        // does its own paging.
        assertEquals(2, (int) field(((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()), "page"));
    }
}
