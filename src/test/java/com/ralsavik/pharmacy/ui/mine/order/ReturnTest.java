/*
 * Drives the return flow end to end through the helpers of OrderTestBase, finding each row by the
 * name of its goods rather than by position. A test may log in as the pharmacy, as the company, or
 * as both in turn, and the server's return records carry over between the two logins. That is how
 * the seller's approval in one session shows up as new buttons for the buyer in the next. Each
 * screen is reached through the 我的 tab, and the next activity is taken as soon as the tap that
 * starts it has happened.
 */
package com.ralsavik.pharmacy.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderListActivity;
import com.ralsavik.pharmacy.ui.mine.fragment.ReturnOrderListFragment;
import com.ralsavik.pharmacy.ui.order_company.activity.DeliverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apply for a return, list, open and cancel it; ship the goods back. */
public class ReturnTest extends OrderTestBase {

    /** 我的 → 退款/售后 for the user logged in. */
    private RecyclerView returns() {
        fromMine(R.id.ll_order_return);
        ReturnOrderListActivity list = next(ReturnOrderListActivity.class);
        // The list lives in a fragment, so its view may not exist yet when the activity is
        // returned.
        await("returns listed", () -> list.findViewById(R.id.rv_order) != null);
        return list.findViewById(R.id.rv_order);
    }

    @Test
    public void applyForAReturnThenListOpenAndCancelIt() {
        loginAs(PHARMACY);
        RecyclerView toDeliver = shownTab(orders(R.id.ll_order_deliver));
        tap(toDeliver, "复方甘草片", R.id.tv_return);
        ReturnActivity apply = next(ReturnActivity.class);
        assertEquals("申请退款", text(apply, R.id.tv_title));
        // The first commit is made with the reason empty, to check that it is refused with a toast
        // before the reason is typed.
        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请输入退款原因", lastToast());
        ((EditText) apply.findViewById(R.id.et_reason)).setText("采购数量有误");
        click(apply.findViewById(R.id.tv_commit));
        // A successful apply closes the screen, so finishing is the signal that the request went
        // through.
        await("applied", apply::isFinishing);
        assertEquals("提交成功", lastToast());

        RecyclerView returns = returns();
        assertEquals("待审核", status(returns, "复方甘草片"));
        assertEquals(Collections.singletonList("取消退货"), buttons(returns, "复方甘草片"));
        click(rowOf(returns, "复方甘草片"));
        ReturnOrderDetailsActivity details = next(ReturnOrderDetailsActivity.class);
        await("reason shown", () -> "采购数量有误".equals(text(details, R.id.tv_reason)));
        // The details screen reuses the row's ids, so own() picks the screen's own cancel button
        // and not the one inside its list row.
        click(own(details, R.id.tv_return_cancel));
        confirm("取消售后");
        // The details screen also lists the order in its own rv_order, and that row must change to
        // the cancelled status.
        awaitStatus(details.findViewById(R.id.rv_order), "复方甘草片", "已取消");
        assertFalse(own(details, R.id.tv_return_cancel).isShown());
        // The list opened earlier is still alive, and it has to refresh by itself without being
        // reopened.
        awaitStatus(returns, "复方甘草片", "已取消");
        assertEquals(Collections.emptyList(), buttons(returns, "复方甘草片"));
    }

    @Test
    public void afterTheSellerAgreesShipTheGoodsBack() {
        loginAs(COMPANY);
        RecyclerView sellerReturns = returns();
        tap(sellerReturns, "葡萄糖酸钙口服溶液", R.id.tv_return_agree);
        confirm("提醒");
        awaitStatus(sellerReturns, "葡萄糖酸钙口服溶液", "待退货");

        // Switching to the buyer keeps the server state, so the return the seller just agreed to
        // now offers the ship-back button.
        loginAs(PHARMACY);
        RecyclerView returns = returns();
        assertEquals(Arrays.asList("取消退货", "寄回商品"), buttons(returns, "葡萄糖酸钙口服溶液"));
        click(rowOf(returns, "葡萄糖酸钙口服溶液"));
        ReturnOrderDetailsActivity details = next(ReturnOrderDetailsActivity.class);
        await("寄回 shown", () -> own(details, R.id.tv_return_goods).isShown());
        click(own(details, R.id.tv_return_goods));
        // The extra defaults to false, so the assertion fails unless the details screen marks the
        // delivery as a return.
        assertTrue(next(DeliverActivity.class).getIntent().getBooleanExtra("isReturn", false));

        // The same DeliverActivity is opened a second time, from the list row's button, and this
        // one is used to actually ship.
        tap(returns, "葡萄糖酸钙口服溶液", R.id.tv_return_goods);
        DeliverActivity deliver = next(DeliverActivity.class);
        click(deliver.findViewById(R.id.tv_commit));
        assertEquals("请选择快递公司", lastToast());
        click(deliver.findViewById(R.id.tv_choose));
        await("couriers offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(picker, "选择快递公司") != null);
        // Index 1 of the courier picker is expected to show up as the second courier asserted just
        // below.
        find(picker, NumberPicker.class, null).setValue(1);
        click(withText(picker, "确定"));
        assertEquals("中通快递", text(deliver, R.id.tv_choose));
        click(deliver.findViewById(R.id.tv_commit));
        assertEquals("请输入物流单号", lastToast());
        ((EditText) deliver.findViewById(R.id.edit_number)).setText("ZT20240001");
        click(deliver.findViewById(R.id.tv_commit));
        await("shipped", deliver::isFinishing);
        assertEquals("发货成功", lastToast());

        // After shipping, the row moves on to the returning status and keeps only the logistics
        // button.
        awaitStatus(returns, "葡萄糖酸钙口服溶液", "退货中");
        assertEquals(Collections.singletonList("查看物流"), buttons(returns, "葡萄糖酸钙口服溶液"));
        tap(returns, "葡萄糖酸钙口服溶液", R.id.tv_logistics);
        assertEquals("买家已寄回，中通快递 运单号 ZT20240001", firstLogisticsStep());
    }

    @Test
    public void aFailedLoadMoreOfReturnsIsAskedForAgainOnRetry() throws Exception {
        loginAs(PHARMACY);
        // The refusal is set up before the list opens, so it is in place when the first load-more
        // request goes out.
        refuseNextLaterPage(Constants.Url.RETURN_ORDER_LIST);
        fromMine(R.id.ll_order_return);
        ReturnOrderListActivity list = next(ReturnOrderListActivity.class);
        // Waiting for at least one row makes sure the first page has loaded before load-more is
        // retried.
        await("returns listed", () -> list.findViewById(R.id.rv_order) != null && size(list.findViewById(R.id.rv_order)) > 0);
        retryLoadMore(list.findViewById(R.id.rv_order));
        ReturnOrderListFragment returns = (ReturnOrderListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_return_order);
        // A value of 2 means the retry asked for the failed page again instead of moving on past
        // it.
        assertEquals(2, (int) field(returns, "page"));
    }
}
