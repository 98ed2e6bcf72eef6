/*
 * Drives the company side of selling through the app under Robolectric, using helpers from
 * CompanyTestBase. A paid order is shipped and then seen by the buying pharmacy, and order details
 * offer only the seller's buttons. Returns are agreed, refused with a reason, received, or refused
 * on receipt, and the sales ranking is checked sorted both ways. Tests switch accounts with
 * loginAs partway through and create data with direct posts, so the order of steps matters: a
 * return must exist before the company's return list is opened, and the pharmacy must be logged in
 * while it sends goods back.
 */
package com.ralsavik.pharmacy.ui.company;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.DrugSalesListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ReturnGoodsVoBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.RefuseReturnActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderListActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.DrugSalesListActivity;
import com.ralsavik.pharmacy.ui.order_company.activity.DeliverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sales orders by status, shipping, returns on my sales, sales ranking. */
public class SalesOrderTest extends CompanyTestBase {

    /** The order list of a status tab (OrderCompanyFragment or OrderListActivity pager). */
    private static RecyclerView orders(ViewPager pager, int tab) {
        // The page's view is used at once, so the page must already have a view; a null view ends
        // in a NullPointerException.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.rv_order);
    }

    @Test
    public void paidOrderShowsUnderToShipAndIsShippedWithLogistics() {
        MainActivity main = main(COMPANY);
        // Tab 2 is the Mine tab. Its deliver entry switches MainActivity to the order tab at index
        // 1 with page 1 selected, which the next asserts check.
        click(openTab(main, 2).getView().findViewById(R.id.ll_order_deliver));
        Fragment orderTab = tab(main, 1);
        assertFalse(orderTab.isHidden());
        ViewPager pager = orderTab.getView().findViewById(R.id.vp_order);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView toShip = orders(pager, 1);
        // The to-ship page is expected to hold one order. It is kept so that its son id can be
        // matched on the ship screen and in later lists.
        MedicineOrderSonVoBean order = this.<MedicineOrderSonVoBean>rows(toShip, 1).get(0);
        View row = row(toShip, 0);
        assertEquals("百姓大药房(南山店)", text(row, R.id.tv_shop_name));
        // A paid order offers the seller only shipping: no return, pay or receive button.
        assertTrue(shown(row, R.id.tv_send_goods));
        assertFalse(shown(row, R.id.tv_return) || shown(row, R.id.tv_pay_order) || shown(row, R.id.tv_receive_goods));

        click(row.findViewById(R.id.tv_send_goods));
        DeliverActivity deliver = next(DeliverActivity.class);
        assertEquals(order.getMedicineOrderSonId(), text(deliver, R.id.tv_number));
        // Commit is refused until a courier is chosen, and then until a tracking number is typed;
        // each refusal has its own toast.
        click(deliver.findViewById(R.id.tv_commit));
        assertEquals("请选择快递公司", lastToast());
        click(deliver.findViewById(R.id.tv_choose));
        // Picks the second courier of the chooser, whose name then shows in the choose field.
        pick(1);
        assertEquals("中通快递", text(deliver, R.id.tv_choose));
        click(deliver.findViewById(R.id.tv_commit));
        assertEquals("请输入物流单号", lastToast());
        type(deliver, R.id.edit_number, "ZT7700123");
        click(deliver.findViewById(R.id.tv_commit));
        // The ship screen closes itself once the shipment is accepted.
        await("shipped", deliver::isFinishing);
        assertEquals("发货成功", lastToast());
        // The to-ship list is read back with an expected count of zero, so the shipped order has
        // left it.
        rows(toShip, 0);
        // Page 2 is the to-receive page, where the order now sits and offers logistics tracking.
        RecyclerView toReceive = orders(pager, 2);
        assertEquals(order.getMedicineOrderSonId(), this.<MedicineOrderSonVoBean>rows(toReceive, 2).get(0).getMedicineOrderSonId());
        assertTrue(shown(row(toReceive, 0), R.id.tv_logistics));

        // The buyer's side is the pharmacy's own order list, opened at page 3 through the position
        // extra. It shows the same order with the typed tracking number, status 待收货 and a receive
        // button.
        loginAs(PHARMACY);
        OrderListActivity mine = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra("position", 3)).setup().get();
        RecyclerView received = orders(mine.findViewById(R.id.vp_order), 3);
        List<MedicineOrderSonVoBean> list = rows(received, 2);
        assertEquals(order.getMedicineOrderSonId(), list.get(0).getMedicineOrderSonId());
        assertEquals("ZT7700123", list.get(0).getLogisticsNumber());
        assertEquals("待收货", text(row(received, 0), R.id.tv_status));
        assertTrue(shown(row(received, 0), R.id.tv_receive_goods));
    }

    @Test
    public void salesOrderDetailsOfferOnlyTheSellersActions() {
        MainActivity main = main(COMPANY);
        // Page 0 lists every status and holds seven orders: the first unpaid (status 0), the
        // second paid (status 1).
        RecyclerView all = orders(openTab(main, 1).getView().findViewById(R.id.vp_order), 0);
        List<MedicineOrderSonVoBean> list = rows(all, 7);
        assertEquals("0", list.get(0).getStatus());
        // On an unpaid order row the seller gets no cancel, pay, ship or logistics button.
        for (int id : new int[]{R.id.tv_order_cancel, R.id.tv_pay_order, R.id.tv_send_goods, R.id.tv_logistics}) {
            assertFalse(shown(row(all, 0), id));
        }
        click(row(all, 0));
        OrderDetailsActivity unpaid = next(OrderDetailsActivity.class);
        // The details page of an unpaid order shows the auto-close countdown but not the buyer's
        // cancel or pay buttons.
        await("countdown shown", () -> text(unpaid, R.id.tv_time).endsWith("后订单自动关闭"));
        assertFalse(shown(actions(unpaid), R.id.tv_order_cancel) || shown(actions(unpaid), R.id.tv_pay_order));

        assertEquals("1", list.get(1).getStatus());
        click(row(all, 1));
        OrderDetailsActivity paid = next(OrderDetailsActivity.class);
        // For a paid order the details page offers shipping but not a return.
        await("发货 offered", () -> shown(actions(paid), R.id.tv_send_goods));
        assertFalse(shown(actions(paid), R.id.tv_return));
        click(actions(paid).findViewById(R.id.tv_send_goods));
        DeliverActivity deliver = next(DeliverActivity.class);
        click(deliver.findViewById(R.id.tv_choose));
        pick(0);
        type(deliver, R.id.edit_number, "SF1000");
        click(deliver.findViewById(R.id.tv_commit));
        // Shipping from the details page reloads that page, replacing 发货 with logistics. The all
        // list is refreshed too, so the same order then reads status 3.
        await("shipped and reloaded", () -> shown(actions(paid), R.id.tv_logistics) && !shown(actions(paid), R.id.tv_send_goods));
        await("the list reloaded", () -> "3".equals(this.<MedicineOrderSonVoBean>rows(all, 7).get(1).getStatus()));
    }

    /** The pharmacy's own part: applies for a return of its company01 order in the given status. */
    private void applyForReturn(String status, String reason) {
        // Builds the return request for the pharmacy's order in the given status, found through
        // pharmacyOrder, and posts it directly instead of going through the screens.
        RequestBodyD.OrderOperationBody apply = new RequestBodyD.OrderOperationBody();
        apply.setMedicineOrderSonId(pharmacyOrder(status));
        apply.setDescription(reason);
        post(Constants.Url.RETURN_GOODS, apply, null);
    }

    /** 退款/售后 from the company's Mine tab. */
    private RecyclerView returns(MainActivity main) {
        // Opens the return list from the company's Mine tab; the list activity is the one this tap
        // starts.
        click(openTab(main, 2).getView().findViewById(R.id.ll_order_return));
        return next(ReturnOrderListActivity.class).findViewById(R.id.rv_order);
    }

    private ReturnOrderDetailsActivity details(RecyclerView returns, int row, int action) {
        // Opens one return's details and waits until the given action button shows, because the
        // buttons appear only after the details load. It then taps the button; the caller handles
        // the confirm dialog or the next screen.
        click(row(returns, row));
        ReturnOrderDetailsActivity details = next(ReturnOrderDetailsActivity.class);
        await("details loaded", () -> shown(actions(details), action));
        click(actions(details).findViewById(action));
        return details;
    }

    @SuppressWarnings("unchecked")
    private static ReturnGoodsVoBean ret(RecyclerView returns, int row) {
        // Reads the bean from the adapter's data, so it reflects the list as last loaded without
        // waiting on the row views.
        return ((BaseQuickAdapter<ReturnGoodsVoBean, ?>) returns.getAdapter()).getData().get(row);
    }

    @Test
    public void agreedReturnsComeBackAndAreReceivedOrRefused() {
        // Applies for a return of a shipped order (status 3) before the company opens its list, so
        // the list holds this return and a seeded one.
        applyForReturn("3", "发错规格");
        MainActivity main = main(COMPANY);
        // The pending withdrawal amount is read first so the refund can be checked at the end.
        BigDecimal pending = new BigDecimal(text(withdrawals(main), R.id.tv_wait_money));
        RecyclerView list = returns(main);
        // The seeded return sits in row 1, so the one just applied for is row 0.
        assertEquals("药品包装破损，申请退货", this.<ReturnGoodsVoBean>rows(list, 2).get(1).getDescription());
        View seeded = row(list, 1);
        assertEquals("待审核", text(seeded, R.id.tv_status));
        // A return awaiting review offers agree and refuse, but not cancel or send-back.
        assertTrue(shown(seeded, R.id.tv_return_agree) && shown(seeded, R.id.tv_return_refuse));
        assertFalse(shown(seeded, R.id.tv_return_cancel) || shown(seeded, R.id.tv_return_goods));

        // Row 1 is agreed from its details page and row 0 straight from its list row. Both use the
        // same confirm prompt, and both move to status 2 (待退货), waiting for the goods.
        ReturnOrderDetailsActivity agreed = details(list, 1, R.id.tv_return_agree);
        confirm("确认退货款？");
        await("details closed", agreed::isFinishing);
        click(row(list, 0).findViewById(R.id.tv_return_agree));
        confirm("确认退货款？");
        await("both wait for the goods", () -> "2".equals(ret(list, 0).getStatus()) && "2".equals(ret(list, 1).getStatus()));
        assertEquals("待退货", text(row(list, 0), R.id.tv_status));
        assertFalse(shown(row(list, 0), R.id.tv_return_agree) || shown(row(list, 0), R.id.tv_receive_goods));

        // As the pharmacy, sends the goods of both returns back with a courier id and tracking
        // numbers SF900 and SF901. The company is logged in again before its list is reopened.
        loginAs(PHARMACY);
        for (int i = 0; i < 2; i++) {
            LvRequestBody.BodyDeliver sendBack = new LvRequestBody.BodyDeliver();
            sendBack.setReturnGoodsId(ret(list, i).getReturnGoodsId());
            sendBack.setLogisticsId("12001");
            sendBack.setLogisticsNumber("SF90" + i);
            post(Constants.Url.SEND_RETURN_GOODS, sendBack, null);
        }
        loginAs(COMPANY);
        RecyclerView back = returns(main);
        // A fresh list is opened. Once row 1 reaches status 3 the goods are on the way, and both
        // receive and refuse-receipt are offered.
        await("goods on the way back", () -> rows(back, 2).size() == 2 && "3".equals(ret(back, 1).getStatus()));
        assertTrue(shown(row(back, 1), R.id.tv_receive_goods) && shown(row(back, 1), R.id.tv_refuse_receive));
        ReturnOrderDetailsActivity received = details(back, 1, R.id.tv_receive_goods);
        confirm("是否确认收货？");
        // Receiving ends in status 4, shown as 退款成功. Refusing receipt ends in status 5 and leaves
        // the underlying order at status 3.
        await("received", () -> !shown(actions(received), R.id.tv_receive_goods) && "4".equals(ret(back, 1).getStatus()));
        assertEquals("退款成功", text(row(back, 1), R.id.tv_status));
        ReturnOrderDetailsActivity refused = details(back, 0, R.id.tv_refuse_receive);
        confirm("是否拒绝退换？");
        await("refused", () -> !shown(actions(refused), R.id.tv_refuse_receive) && "5".equals(ret(back, 0).getStatus()));
        assertEquals("3", ret(back, 0).getMedicineOrderSonVo().getStatus());
        // After one received and one refused return, the pending amount is 22.00 lower; for
        // example, 150.00 becomes 128.00.
        assertEquals(pending.subtract(new BigDecimal("22.00")), new BigDecimal(text(withdrawals(main), R.id.tv_wait_money)));
    }

    @Test
    public void returnIsRefusedWithAReasonOrRefundedAtOnceBeforeShipping() {
        // This time the new return is for a paid order that has not shipped yet (status 1).
        applyForReturn("1", "重复下单");
        MainActivity main = main(COMPANY);
        RecyclerView list = returns(main);
        rows(list, 2);
        // Refusing from the details page opens a reason screen, which rejects an empty reason.
        ReturnOrderDetailsActivity details = details(list, 1, R.id.tv_return_refuse);
        RefuseReturnActivity refuse = next(RefuseReturnActivity.class);
        click(refuse.findViewById(R.id.tv_commit));
        assertEquals("请输入拒绝原因", lastToast());
        type(refuse, R.id.et_reason, "包装完好，不符合退货条件");
        click(refuse.findViewById(R.id.tv_commit));
        // A refused return reads status 1 (已拒绝), and its order reads status 3.
        await("refused", () -> refuse.isFinishing() && "1".equals(ret(list, 1).getStatus()));
        assertEquals("提交成功", lastToast());
        assertEquals("已拒绝", text(row(list, 1), R.id.tv_status));
        assertEquals("3", ret(list, 1).getMedicineOrderSonVo().getStatus());
        // The details page reloads without agree or refuse.
        await("no more 同意 / 拒绝", () -> !shown(actions(details), R.id.tv_return_agree) && !shown(actions(details), R.id.tv_return_refuse));
        RequestBodyD.OrderOperationBody query = new RequestBodyD.OrderOperationBody();
        query.setReturnGoodsId(ret(list, 1).getReturnGoodsId());
        // The reason is checked in the raw JSON answer of the details endpoint as the quoted
        // refuseReason pair.
        assertTrue(((String) post(Constants.Url.RETURN_ORDER_DETAILS, query, null)).contains("\"refuseReason\":\"包装完好，不符合退货条件\""));

        // Agreeing to a return of an unshipped order refunds at once, with no send-back step:
        // return status 4, order status 5.
        ReturnOrderDetailsActivity agreed = details(list, 0, R.id.tv_return_agree);
        confirm("确认退货款？");
        await("refunded at once", () -> agreed.isFinishing() && "4".equals(ret(list, 0).getStatus()));
        assertEquals("5", ret(list, 0).getMedicineOrderSonVo().getStatus());
    }

    @Test
    public void salesRankingListsOwnGoodsBySales() {
        MainActivity main = main(COMPANY);
        // The sales entry on the Mine tab opens the ranking: eight goods sorted by sales count,
        // most sold first.
        click(openTab(main, 2).getView().findViewById(R.id.tv_sales));
        DrugSalesListActivity ranking = next(DrugSalesListActivity.class);
        RecyclerView rv = ranking.findViewById(R.id.rv);
        List<DrugSalesListBean.MedicineInfoVoListBean> goods = rows(rv, 8);
        assertEquals("板蓝根颗粒", goods.get(0).getMedicineName());
        assertSorted(goods, true);
        View top = row(rv, 0);
        assertEquals("规格: 10g*20袋/包", text(top, R.id.tv_spec));
        // The sales column shows the count with 盒 appended.
        assertEquals(goods.get(0).getSaleCount() + "盒", text(top, R.id.tv_xl_all));

        // The sort button flips the order to ascending, so the least sold goods come first.
        click(ranking.findViewById(R.id.tv_px_btn));
        await("ascending", () -> "枸杞子".equals(this.<DrugSalesListBean.MedicineInfoVoListBean>rows(rv, 8).get(0).getMedicineName()));
        assertSorted(rows(rv, 8), false);
    }

    private static void assertSorted(List<DrugSalesListBean.MedicineInfoVoListBean> goods, boolean descending) {
        // Compares each pair of neighbours' sale counts parsed as integers, so equal counts pass
        // either way; for example, 30, 30, 12 is descending. A count that is not an integer throws
        // NumberFormatException, and a failed check reports the later item's name.
        for (int i = 1; i < goods.size(); i++) {
            int a = Integer.parseInt(goods.get(i - 1).getSaleCount());
            int b = Integer.parseInt(goods.get(i).getSaleCount());
            assertTrue(goods.get(i).getMedicineName(), descending ? a >= b : a <= b);
        }
    }
}
