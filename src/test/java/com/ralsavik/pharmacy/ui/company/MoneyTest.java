/*
 * Tests a company's withdrawal features. It covers the account manager with its edit, delete and
 * add forms, and a full-balance withdrawal after a pharmacy confirms receipt of an order. It also
 * covers the server's lower limit, screens whose balance request failed, and retrying a failed
 * page of withdrawal records. Screens are reached from the Mine tab through CompanyTestBase
 * helpers. When a form finishes, back pauses and resumes the screen beneath it so that screen
 * reloads as on return. Requests for the pharmacy's side go through post while logged in as the
 * pharmacy, and the company logs in again before its screens are resumed.
 */
package com.ralsavik.pharmacy.ui.company;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.WithdrawListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.AccountManagerActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.AddAccountActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawListActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The withdrawal account, withdrawals and their records. */
public class MoneyTest extends CompanyTestBase {

    /** The user comes back to a screen after the one it opened has closed. */
    private static void back(Activity activity) {
        // Pausing then resuming mirrors the screen coming back to the foreground, which is when
        // the screens in these tests show fresh data.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private AccountManagerActivity accounts(MainActivity main) {
        click(openTab(main, 2).getView().findViewById(R.id.tv_account));
        return next(AccountManagerActivity.class);
    }

    @Test
    public void withdrawalAccountIsEditedDeletedAndAdded() {
        MainActivity main = main(COMPANY);
        AccountManagerActivity manager = accounts(main);
        // The seeded account is shown, and the add button stays hidden while an account exists.
        await("account shown", () -> "6225880123456789".equals(text(manager, R.id.tv_bank_number)));
        assertEquals("招商银行深圳科技园支行", text(manager, R.id.tv_bank_name));
        assertFalse(shown(manager.getWindow().getDecorView(), R.id.img_add_btn));

        click(manager.findViewById(R.id.img_update_btn));
        AddAccountActivity edit = next(AddAccountActivity.class);
        assertEquals("修改账户信息", text(edit, R.id.tv_title));
        assertEquals("康宁医药有限公司", text(edit, R.id.edit_company_name));
        // A bank number of just a space counts as empty.
        type(edit, R.id.edit_bank_number, " ");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入银行账号", lastToast());
        type(edit, R.id.edit_bank_number, "6225880100001111");
        click(edit.findViewById(R.id.tv_save));
        await("saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        back(manager);
        await("edit shown", () -> "6225880100001111".equals(text(manager, R.id.tv_bank_number)));

        click(manager.findViewById(R.id.img_update_btn));
        AddAccountActivity delete = next(AddAccountActivity.class);
        assertEquals("删除", text(delete, R.id.tv_commit));
        click(delete.findViewById(R.id.tv_commit));
        // Deleting closes both the form and the manager screen.
        await("deleted", () -> delete.isFinishing() && manager.isFinishing());
        assertEquals("删除成功", lastToast());

        // The manager is opened again; settle lets its request finish before checking that it
        // shows the add button and no account.
        AccountManagerActivity empty = accounts(main);
        settle();
        assertTrue(shown(empty.getWindow().getDecorView(), R.id.img_add_btn));
        assertEquals("", text(empty, R.id.tv_bank_number));
        click(empty.findViewById(R.id.img_add_btn));
        AddAccountActivity add = next(AddAccountActivity.class);
        assertEquals("添加账户信息", text(add, R.id.tv_title));
        // Bank name is checked first; the number is filled with it, so the next message is about
        // the company name.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入开户银行", lastToast());
        type(add, R.id.edit_bank_name, "中国银行深圳分行");
        type(add, R.id.edit_bank_number, "6216600000002222");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入公司名称", lastToast());
        type(add, R.id.edit_company_name, "康宁医药有限公司");
        click(add.findViewById(R.id.tv_save));
        await("added", add::isFinishing);
        assertEquals("添加成功", lastToast());
        back(empty);
        await("new account shown", () -> "6216600000002222".equals(text(empty, R.id.tv_bank_number)));
        assertEquals("中国银行深圳分行", text(empty, R.id.tv_bank_name));
        assertTrue(shown(empty.getWindow().getDecorView(), R.id.img_update_btn));
    }

    @Test
    public void balanceFromReceivedOrdersIsWithdrawnInFullAndListed() {
        MainActivity main = main(COMPANY);
        WithdrawManagerActivity manager = withdrawals(main);
        // Both amounts are read as BigDecimal so the expected values can be computed exactly.
        BigDecimal balance = new BigDecimal(text(manager, R.id.tv_balance_money));
        BigDecimal pending = new BigDecimal(text(manager, R.id.tv_wait_money));
        RequestBodyD.OrderOperationBody receive = new RequestBodyD.OrderOperationBody();
        // pharmacyOrder logs in as the pharmacy and finds its company order in status 3.
        // Confirming receipt is expected to move 56.40 from pending to balance.
        receive.setMedicineOrderSonId(pharmacyOrder("3"));
        post(Constants.Url.RECEIVE_GOODS, receive, null);
        // Logs back in as the company before resuming, so the reload reads the company's amounts.
        loginAs(COMPANY);
        back(manager);
        // BigDecimal addition keeps the larger scale, so a balance of 100.00 plus 56.40 gives
        // 156.40 in the screen's two-decimal form.
        String total = balance.add(new BigDecimal("56.40")).toString();
        await("receipt credited", () -> total.equals(text(manager, R.id.tv_balance_money)));
        assertEquals(pending.subtract(new BigDecimal("56.40")).toString(), text(manager, R.id.tv_wait_money));

        click(manager.findViewById(R.id.img_balance_btn));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        await("limits shown", () -> "最低提现金额100.00元,最高提现金额50000.00元".equals(text(withdraw, R.id.tv_use_money)));
        await("balance shown", () -> withdraw.<EditText>findViewById(R.id.edit_money).getHint().toString().startsWith("可提现金额"));
        click(withdraw.findViewById(R.id.tv_btn));
        assertEquals("请输入要提现金额", lastToast());
        // The field drops digits past two decimals (99999.999 becomes 99999.99), and any amount
        // other than the full balance is refused.
        type(withdraw, R.id.edit_money, "99999.999");
        assertEquals("99999.99", text(withdraw, R.id.edit_money));
        click(withdraw.findViewById(R.id.tv_btn));
        assertEquals("仅支持全部提现", lastToast());
        // The fill-all button enters the whole balance, equal to the total computed above.
        click(withdraw.findViewById(R.id.tv_all));
        assertEquals(total, text(withdraw, R.id.edit_money));
        click(withdraw.findViewById(R.id.tv_btn));
        await("withdrawn", withdraw::isFinishing);
        assertEquals("提现成功", lastToast());
        back(manager);
        await("balance emptied", () -> "0.00".equals(text(manager, R.id.tv_balance_money)));

        click(manager.findViewById(R.id.tv_commit));
        RecyclerView records = next(WithdrawListActivity.class).findViewById(R.id.rv);
        // rows waits for three records, with the new withdrawal first; its amount and status are
        // checked in both the data and the drawn row.
        WithdrawListBean.UserAccountDrawVoListBean latest = this.<WithdrawListBean.UserAccountDrawVoListBean>rows(records, 3).get(0);
        assertEquals(total, latest.getDrawAmount());
        assertEquals(total + "元", text(row(records, 0), R.id.tv_money));
        assertEquals("审核中", text(row(records, 0), R.id.tv_status));
        assertEquals("下载附件", text(row(records, 1), R.id.tv_down));

        // A fresh withdrawal screen after the balance was emptied refuses fill-all as
        // insufficient.
        WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        settle();
        click(again.findViewById(R.id.tv_all));
        assertEquals("可提现金额不足", lastToast());
    }

    @Test
    public void withdrawalBelowTheServersLimitIsRefused() {
        // This account's balance is 99.50, below the 100.00 minimum. The withdrawal is sent, and
        // the refusal comes back as a toast while the screen stays open.
        loginAs("13800000002");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        await("balance shown", () -> withdraw.<EditText>findViewById(R.id.edit_money).getHint().toString().equals("可提现金额99.50元"));
        click(withdraw.findViewById(R.id.tv_all));
        click(withdraw.findViewById(R.id.tv_btn));
        await("refused", () -> "提现金额需在100.00-50000.00元之间".equals(lastToast()));
        assertFalse(withdraw.isFinishing());
    }

    /** The withdrawal screen once its balance request has failed. */
    private WithdrawActivity withdrawWithoutBalance() throws Exception {
        // refuse removes the balance route from the test server, so the screen gets the not-found
        // error toast instead of a balance.
        refuse(Constants.Url.ACCOUNT_MONEY);
        loginAs(COMPANY);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        await("balance refused", () -> "接口不存在".equals(lastToast()));
        return withdraw;
    }

    @Test
    public void withdrawAllWithoutABalanceIsRefused() throws Exception {
        WithdrawActivity withdraw = withdrawWithoutBalance();
        click(withdraw.findViewById(R.id.tv_all));
        // With no balance loaded, fill-all is refused and the amount field stays empty.
        assertEquals("可提现金额不足", lastToast());
        assertEquals("", text(withdraw, R.id.edit_money));
    }

    @Test
    public void withdrawalWithoutABalanceIsRefused() throws Exception {
        WithdrawActivity withdraw = withdrawWithoutBalance();
        type(withdraw, R.id.edit_money, "100");
        click(withdraw.findViewById(R.id.tv_btn));
        // A typed amount is still refused as not the full balance, and the screen stays open.
        assertEquals("仅支持全部提现", lastToast());
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void withdrawalRecordsAskForAFailedPageAgainOnRetry() throws Exception {
        // The records' later page is made to fail. rows waits for the first page's two rows, and
        // after the load-more is retried the screen's page counter must be 2, so the failed page
        // is asked for again rather than skipped.
        refuseNextLaterPage(Constants.Url.WITHDRAW_LIST);
        loginAs(COMPANY);
        WithdrawListActivity records = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        rows(rv, 2);
        retryLoadMore(rv);
        assertEquals(2, (int) field(records, "page"));
    }

    @Test
    public void withdrawalManagerAsksForAFailedPageAgainOnRetry() throws Exception {
        // The same check on the manager screen, which lists the records too.
        refuseNextLaterPage(Constants.Url.WITHDRAW_LIST);
        loginAs(COMPANY);
        WithdrawManagerActivity manager = Robolectric.buildActivity(WithdrawManagerActivity.class).setup().get();
        RecyclerView rv = manager.findViewById(R.id.rv);
        rows(rv, 2);
        retryLoadMore(rv);
        assertEquals(2, (int) field(manager, "page"));
    }
}
