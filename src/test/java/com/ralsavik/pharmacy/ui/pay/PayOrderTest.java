/*
 * Exercises checkout from both the cart and buy-now, through address choice, submitting and the
 * payment types. Server state is prepared and read back with the app's own HttpUtil requests
 * instead of through the screens. The checks are made on what the server lists afterwards, newest
 * first. Alipay's outcome is steered by a static paid flag on PayTask, reached by reflection; each
 * test that sets it resets it in finally, so later tests see it unset.
 */
package com.ralsavik.pharmacy.ui.pay;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.OrderBean;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.cart.CartScreens;
import com.ralsavik.pharmacy.ui.healthmall.activity.PayOrderActivity;
import com.ralsavik.pharmacy.ui.healthmall.adapter.PayOrderAdapter;
import com.ralsavik.pharmacy.ui.mine.activity.AddressListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderListActivity;
import com.ralsavik.pharmacy.ui.mine.adapter.AddressListAdapter;
import com.ralsavik.pharmacy.ui.mine.adapter.OrderAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order confirmation, submitting, paying and paying later. */
public class PayOrderTest extends CartScreens {

    /** A request of the app's own, answered. */
    private void post(String url, Object body) {
        // The result comes back in a callback, so it is held in a reference the wait can poll. A
        // callback with null data would leave the wait unmet.
        AtomicReference<Object> done = new AtomicReference<>();
        HttpUtil.doPost(url, body, new HttpResponse(app()) {
            @Override
            public void onResult(Object data) {
                done.set(data);
            }
        });
        await(url, () -> done.get() != null);
    }

    private void addToCartByRequest(String goodsId, int count) {
        RequestBodyD.AddCartBody body = new RequestBodyD.AddCartBody();
        body.setMedicineInfoId(goodsId);
        body.setPayCount(count);
        post(Constants.Url.ADD_CART, body);
    }

    /** My orders of a status ("" all), newest first, as the server lists them. */
    private List<MedicineOrderSonVoBean> orders(String status) {
        RequestBodyD.OrderListBody body = new RequestBodyD.OrderListBody();
        body.setPage(1);
        // Fifty per page is enough for the test accounts, so one page holds all their orders.
        body.setPageSize(50);
        body.setMedicineOrderSonStatus(status);
        AtomicReference<OrderBean> got = new AtomicReference<>();
        HttpUtil.doPost(Constants.Url.ORDER_LIST, body, new HttpResponse(app(), OrderBean.class) {
            @Override
            public void onResult(Object data) {
                got.set((OrderBean) data);
            }
        });
        await("orders listed", () -> got.get() != null);
        return got.get().getMedicineOrderSonVoList();
    }

    private PayOrderActivity buyNow(String goodsId, String count) {
        click(specDialog(goodsId, R.id.tv_buy, count).findViewById(R.id.btn_buy));
        return next(PayOrderActivity.class);
    }

    private static List<OrderConfirmBean.OrderConfirmVoListBean> sellers(PayOrderActivity pay) {
        return ((PayOrderAdapter) ((RecyclerView) pay.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /** The address header of the confirmation list. */
    private static View header(PayOrderActivity pay) {
        // Adapter position 0 is the wrapper around the address header, and the sellers start at
        // position 1.
        return ((ViewGroup) row(pay.findViewById(R.id.rv), 0)).getChildAt(0);
    }

    /** 提交订单, then the pay type (R.id.ll_wx / ll_ali / ll_other) and 确认支付. */
    private void submit(PayOrderActivity pay, int payType) {
        View header = header(pay);
        // Waiting for a name makes sure the address has loaded, because without one the commit is
        // refused (see submitWithoutAnAddressIsRefused).
        await("address shown", () -> text(header, R.id.tv_nickname).length() > 0);
        click(pay.findViewById(R.id.tv_commit_order));
        // Committing opens the pay-type dialog, and that dialog is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(payType));
        click(dialog.findViewById(R.id.tv_sure));
    }

    private static Field alipayPaid() throws Exception {
        // The field is static, so it is later set with a null target. If it is missing,
        // getDeclaredField throws, which is why the tests declare throws Exception.
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        return paid;
    }

    @Test
    public void checkoutSelectedItemsPerSellerToTheChosenAddress() {
        loginAs("13900000001");
        addToCartByRequest("20002", 1);
        addToCartByRequest("20001", 2);
        addToCartByRequest("20009", 1);
        View cart = openTab(2);
        await("cart loaded", () -> shops(cart).size() == 2);
        RecyclerView rv = cart.findViewById(R.id.rv_cart);
        // This taps the first shop's own checkbox, which selects all of its goods.
        click(row(rv, 0).findViewById(R.id.iv_choose));
        // This selects only the first item inside the second shop, so the other item of that shop
        // stays out of the order.
        click(row(row(rv, 1).findViewById(R.id.rv_goods), 0).findViewById(R.id.iv_choose));
        // 51.00 is the two sellers' totals added together: 26.00 plus 25.00.
        assertEquals("51.00", text(cart, R.id.tv_total));
        click(cart.findViewById(R.id.tv_pay));

        PayOrderActivity pay = next(PayOrderActivity.class);
        assertEquals("仁和药业批发部", sellers(pay).get(0).getUserShopName());
        assertEquals("26.00", sellers(pay).get(0).getRealAllPrice());
        assertEquals("康宁医药有限公司", sellers(pay).get(1).getUserShopName());
        assertEquals("25.00", sellers(pay).get(1).getRealAllPrice());
        assertEquals("51.00", text(pay, R.id.tv_total));
        View header = header(pay);
        await("default address shown", () -> "王店长".equals(text(header, R.id.tv_nickname)));
        click(header);
        AddressListActivity list = next(AddressListActivity.class);
        RecyclerView addresses = list.findViewById(R.id.rv_address);
        await("addresses listed", () -> ((AddressListAdapter) addresses.getAdapter()).getData().size() == 2);
        click(row(addresses, 1));
        assertTrue(list.isFinishing());
        assertEquals("李店长", text(header, R.id.tv_nickname));

        submit(pay, R.id.ll_other);
        next(OrderListActivity.class);
        assertTrue(pay.isFinishing());
        List<String> placed = new ArrayList<>();
        // Status "0" filters the server list, and only the orders sent to the newly chosen address
        // are kept.
        for (MedicineOrderSonVoBean order : orders("0")) {
            if ("李店长".equals(order.getPayUserAddressJson().getAddressName())) {
                placed.add(order.getShopName() + " " + order.getPayAmount());
            }
        }
        // The expected order follows the server's newest-first listing.
        assertEquals("[康宁医药有限公司 25.00, 仁和药业批发部 26.00]", placed.toString());
        // Only the selected goods leave the cart, so the single unselected item 20002 remains.
        await("ordered goods left the cart", () -> shops(cart).size() == 1
                && shops(cart).get(0).getUserShopCarGoodsInfoVoList().size() == 1);
        assertEquals("20002", shops(cart).get(0).getUserShopCarGoodsInfoVoList().get(0).getMedicineInfoId());
    }

    @Test
    public void buyNowConfirmsOneItemAndSubmitsIt() {
        loginAs("13900000001");
        PayOrderActivity pay = buyNow("20009", "3");
        assertEquals(1, sellers(pay).size());
        // Position 1 is the one seller row, because position 0 holds the address header.
        View seller = row(pay.findViewById(R.id.rv), 1);
        assertEquals("仁和药业批发部", text(seller, R.id.tv_shop_name));
        assertEquals("x3", text(row(seller.findViewById(R.id.rv_order), 0), R.id.tv_count));
        // 78.00 is three items at 26.00 each.
        assertEquals("78.00", text(pay, R.id.tv_total));
        submit(pay, R.id.ll_other);
        next(OrderListActivity.class);
        MedicineOrderSonVoBean order = orders("0").get(0);
        assertEquals("78.00", order.getPayAmount());
        assertEquals("王店长", order.getPayUserAddressJson().getAddressName());
    }

    @Test
    public void submitWithoutAnAddressIsRefused() {
        loginAs("13900000002");
        LvRequestBody.BodyUserReceiveAddressId only = new LvRequestBody.BodyUserReceiveAddressId();
        only.setUserReceiveAddressId("16003");
        // The account's only address is deleted so that the confirmation opens with none.
        post(Constants.Url.DELETE_ADDRESS, only);
        PayOrderActivity pay = buyNow("20009", "1");
        settle();
        assertEquals(View.VISIBLE, header(pay).findViewById(R.id.re_empty).getVisibility());
        Dialog spec = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.tv_commit_order));
        assertEquals("请选择收货地址", lastToast());
        // The latest dialog is still the spec dialog from buy-now, which shows that no pay-type
        // dialog was opened.
        assertTrue(spec == ShadowDialog.getLatestDialog());
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaidAndPaidPaysIt() throws Exception {
        loginAs("13900000001");
        // With the paid flag unset, the Alipay path is expected to end in the failure toast.
        submit(buyNow("20010", "2"), R.id.ll_ali);
        await("not paid", () -> "支付失败".equals(lastToast()));
        // After a failed payment the order list opens on pager page 1, and the new order stays at
        // status "0".
        assertEquals(1, ((ViewPager) next(OrderListActivity.class).findViewById(R.id.vp_order)).getCurrentItem());
        assertEquals("0", orders("").get(0).getStatus());

        // With the flag set, the same path is expected to succeed and the order is expected to
        // reach status "1".
        alipayPaid().setBoolean(null, true);
        try {
            PayOrderActivity pay = buyNow("20011", "1");
            submit(pay, R.id.ll_ali);
            await("paid", () -> "支付成功".equals(lastToast()));
            assertTrue(pay.isFinishing());
            MedicineOrderSonVoBean order = orders("").get(0);
            // 9.90 is one item of 20011.
            assertEquals("9.90", order.getPayAmount());
            assertEquals("1", order.getStatus());
        } finally {
            alipayPaid().setBoolean(null, false);
        }
    }

    @Test
    public void wechatAsksTheOpenSdkAndWithoutWeChatStaysUnpaid() {
        loginAs("13900000001");
        submit(buyNow("20010", "1"), R.id.ll_wx);
        next(OrderListActivity.class);
        List<String> sdk = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sdk.add(item.msg);
        }
        // logged once PayReq.checkArgs accepts the server's appid, partnerid, prepayid, package, noncestr, timestamp and sign
        assertTrue(sdk.toString(), sdk.contains("sendReq, req type = 5"));
        // This message shows the request reached the SDK, and no payment result follows it.
        assertTrue(sdk.toString(), sdk.contains("pay fail, wxappPayEntryClassname is null"));
        assertEquals("0", orders("").get(0).getStatus());
    }

    @Test
    public void continuePayingFromOrderDetailsWithTheCountdown() throws Exception {
        loginAs("13900000001");
        click(openTab(3).findViewById(R.id.ll_order_pay));
        OrderListActivity list = next(OrderListActivity.class);
        settle();
        RecyclerView rv = null;
        // This finds the pager fragment whose orderStatus argument is "0" and whose view already
        // exists, because only that one holds the unpaid list.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if ("0".equals(f.getArguments().getString("orderStatus")) && f.getView() != null) {
                rv = f.getView().findViewById(R.id.rv_order);
            }
        }
        // The result is copied into an effectively final local so the wait's lambda can use it.
        RecyclerView unpaid = rv;
        await("unpaid orders listed", () -> ((OrderAdapter) unpaid.getAdapter()).getData().size() == 1);
        String id = ((OrderAdapter) unpaid.getAdapter()).getData().get(0).getMedicineOrderSonId();
        click(row(unpaid, 0));

        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        await("countdown shown", () -> text(details, R.id.tv_time).endsWith("后订单自动关闭"));
        // The text is passed as the failure message, so a wrong countdown shows what was actually
        // displayed.
        assertTrue(text(details, R.id.tv_time), text(details, R.id.tv_time).startsWith("29分"));
        alipayPaid().setBoolean(null, true);
        try {
            // the screen's own bottom bar (the order row has one too)
            ViewGroup screen = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
            // The last child of the content root is the screen's bottom bar, and its pay button is
            // used instead of the one in the order row.
            View pay = screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.tv_pay_order);
            assertEquals(View.VISIBLE, pay.getVisibility());
            click(pay);
            await("pay type asked", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.ll_ali));
            click(dialog.findViewById(R.id.tv_sure));
            await("paid", () -> "支付成功".equals(lastToast()));
        } finally {
            alipayPaid().setBoolean(null, false);
        }
        // A successful payment closes the details screen, and the same order id now heads the
        // status "1" list.
        assertTrue(details.isFinishing());
        assertEquals(id, orders("1").get(0).getMedicineOrderSonId());
    }
}
