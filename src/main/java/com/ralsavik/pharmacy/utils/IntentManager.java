/*
 * Static navigation helpers, one per screen: each builds an explicit Intent for the target
 * activity, attaches its arguments as extras under fixed string keys, and starts it from the given
 * context. The keys form a contract with the receiving activities, which must read them back under
 * the same names and types. A renamed key fails silently and shows up only as a missing extra. No
 * state is shared and no intent flags are set, and only goDeliverActivity reads anything from its
 * caller.
 */
package com.ralsavik.pharmacy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralsavik.pharmacy.bean.AccountBean;
import com.ralsavik.pharmacy.bean.AddressListBean;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.bean.WarningCertBean;
import com.ralsavik.pharmacy.im.ChatActivity;
import com.ralsavik.pharmacy.im.MsgListActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.AddGoodsActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.GoodsManagerActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.StockManagerActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.UpdateStockActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.CategoryListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.EvaluateListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.PayOrderActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchGoodsListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchShopActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.ShopPersonalActivity;
import com.ralsavik.pharmacy.ui.login.ForgetPassActivity;
import com.ralsavik.pharmacy.ui.login.LoginActivity;
import com.ralsavik.pharmacy.ui.login.RegisterActivity;
import com.ralsavik.pharmacy.ui.main.ChangeAccessoryActivity;
import com.ralsavik.pharmacy.ui.main.ChangeCertificateActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AboutActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AddAddressActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CommitActivity;
import com.ralsavik.pharmacy.ui.mine.activity.FeedBackActivity;
import com.ralsavik.pharmacy.ui.mine.activity.LogisticsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.MineCommitListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.OrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.PrivacyAgreementActivity;
import com.ralsavik.pharmacy.ui.mine.activity.RefuseReturnActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderDetailsActivity;
import com.ralsavik.pharmacy.ui.mine.activity.ReturnOrderListActivity;
import com.ralsavik.pharmacy.ui.mine.activity.SettingActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UpdateUserInfoActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UserPriActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.AccountManagerActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.AddAccountActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.DrugSalesListActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawListActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.WithdrawManagerActivity;
import com.ralsavik.pharmacy.ui.order_company.activity.DeliverActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跳转
 */
public class IntentManager {
    /**
     * Each helper passes the Context straight to startActivity without FLAG_ACTIVITY_NEW_TASK, so
     * callers should pass an Activity. Android can reject such a start from an application or
     * service context.
     */
    public static void goRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens MainActivity with no extras and no flags; goMainActivity below performs the identical
     * launch.
     */
    public static void goMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void goSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id goes under medicineInfoId. fromSources is absent, so a getStringExtra lookup for it
     * on the details screen returns null.
     */
    public static void goGoodsDetails(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("medicineInfoId", id);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus a fromSources string. Extras are keyed, so the order of the
     * two puts does not matter.
     */
    public static void goGoodsDetails(Context context, String id, String fromSources) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("fromSources", fromSources);
        intent.putExtra("medicineInfoId", id);
        context.startActivity(intent);
    }

    /**
     * The address bean goes under bean. A null bean is accepted and arrives as a null extra.
     */
    public static void goAddAddress(Context context, AddressListBean.UserReceiveAddressVoListBean addressListBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("bean", addressListBean);
        context.startActivity(intent);
    }

    /**
     * Both order detail screens read their id from the same orderId key, though they are different
     * activities.
     */
    public static void goOrderDetails(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    public static void goReturnOrderDetails(Context context, String id) {
        Intent intent = new Intent(context, ReturnOrderDetailsActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    public static void goCommitList(Context context) {
        Intent intent = new Intent(context, MineCommitListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The search text goes under content unchanged, including an empty string.
     */
    public static void goSearchGoodsListActivity(Context context, String content) {
        Intent intent = new Intent(context, SearchGoodsListActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Unlike the goods search above, this passes no search text.
     */
    public static void goSearchShopListActivity(Context context) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        context.startActivity(intent);
    }

    public static void goMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void goSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void goAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void goPrivacyAgreementActivity(Context context) {
        Intent intent = new Intent(context, PrivacyAgreementActivity.class);
        context.startActivity(intent);
    }

    public static void goAccountManagerActivity(Context context) {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The selected draw account goes under bean, the same key goAddAddress uses for a different
     * type. A null bean is accepted.
     */
    public static void goAddAccountActivity(Context context, AccountBean.UserDrawAccountInfoVoBean bean) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void goWithdrawManagerActivity(Context context) {
        Intent intent = new Intent(context, WithdrawManagerActivity.class);
        context.startActivity(intent);
    }

    public static void goWithdrawActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    public static void goWithdrawListActivity(Context context) {
        Intent intent = new Intent(context, WithdrawListActivity.class);
        context.startActivity(intent);
    }

    public static void goStockManagerActivity(Context context) {
        Intent intent = new Intent(context, StockManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * All three values are strings, including stock, so the screen must read them with
     * getStringExtra. An int put under the same key would read back as null.
     */
    public static void goUpdateStockActivity(Context context, String id, String name, String stock) {
        Intent intent = new Intent(context, UpdateStockActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("stock", stock);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context, because the return flag is derived from the
     * caller's class name.
     */
    public static void goDeliverActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, DeliverActivity.class);
        String name = activity.getLocalClassName();
        // getLocalClassName gives the class name relative to the app package, such as
        // "ui.mine.activity.ReturnOrderListActivity". isReturn is true only when that name equals
        // one of these literals exactly (the return list, or the return details). Renaming or
        // moving the calling activity silently turns the flag off.
        boolean isReturn = name.equals("ui.mine.activity.ReturnOrderListActivity") || name.equals("ui.mine.activity.ReturnOrderDetailsActivity") || name.equals("com.ralsavik.pharmacy.ui.mine.fragment.ReturnOrderListFragment");
        // isReturn is put on every call, so the screen sees false rather than a missing key for
        // any other caller.
        intent.putExtra("isReturn", isReturn);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * The shop id goes under companyId; the overload below adds fromSources.
     */
    public static void goShopPersonalActivity(Context context, String id) {
        Intent intent = new Intent(context, ShopPersonalActivity.class);
        intent.putExtra("companyId", id);
        context.startActivity(intent);
    }

    public static void goShopPersonalActivity(Context context, String id, String fromSources) {
        Intent intent = new Intent(context, ShopPersonalActivity.class);
        intent.putExtra("companyId", id);
        intent.putExtra("fromSources", fromSources);
        context.startActivity(intent);
    }

    /**
     * The id uses the same companyId key as the shop screen.
     */
    public static void goEvaluateListActivity(Context context, String id) {
        Intent intent = new Intent(context, EvaluateListActivity.class);
        intent.putExtra("companyId", id);
        context.startActivity(intent);
    }

    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both categoryId and title are strings and are passed as given.
     */
    public static void goCategoryList(Context context, String id, String title) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra("categoryId", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * payOrderBean goes under data. The cart ids use putStringArrayListExtra, which is why the
     * parameter must be an ArrayList and not any List. An empty list is passed as is.
     */
    public static void goPayOrder(Context context,
                                  OrderConfirmBean payOrderBean,
                                  ArrayList<String> userShopCarIdList
    ) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("data", payOrderBean);
        intent.putStringArrayListExtra("userShopCarIdList", userShopCarIdList);
        context.startActivity(intent);
    }

    /**
     * The orderId argument is stored under medicineOrderSonId, the same key goLogisticsList and
     * goCommit use, together with a status string.
     */
    public static void goReturn(Context context, String orderId, String status) {
        Intent intent = new Intent(context, ReturnActivity.class);
        intent.putExtra("medicineOrderSonId", orderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    public static void goReturnList(Context context) {
        Intent intent = new Intent(context, ReturnOrderListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Without a bean, the data extra is absent. The overload below puts a MedicaineBean under
     * data, so the two launches differ only in whether data is present.
     */
    public static void goAddGoods(Context context) {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        context.startActivity(intent);
    }

    public static void goAddGoods(Context context, MedicaineBean bean) {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    public static void goGoodsManager(Context context) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id goes under medicineOrderSonId, as in goReturn and goCommit.
     */
    public static void goLogisticsList(Context context, String id) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("medicineOrderSonId", id);
        context.startActivity(intent);
    }

    public static void goCommit(Context context, String id) {
        Intent intent = new Intent(context, CommitActivity.class);
        intent.putExtra("medicineOrderSonId", id);
        context.startActivity(intent);
    }

    /**
     * The id goes under returnGoodsId, not under the medicineOrderSonId key used by the order
     * screens above.
     */
    public static void goRefuseReturn(Context context, String id) {
        Intent intent = new Intent(context, RefuseReturnActivity.class);
        intent.putExtra("returnGoodsId", id);
        context.startActivity(intent);
    }

    public static void goForgetPass(Context context) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    /**
     * The ChatInfo object from the chat UI library is put whole under chatInfo.
     */
    public static void goChat(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        context.startActivity(intent);
    }

    public static void goMsg(Context context) {
        Intent intent = new Intent(context, MsgListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The warning bean goes under sysUserWarningVo, and null is accepted.
     */
    public static void goChangeCertificateActivity(Context context, final WarningCertBean.SysUserWarningVoBean sysUserWarningVo) {
        Intent intent = new Intent(context, ChangeCertificateActivity.class);
        intent.putExtra("sysUserWarningVo", sysUserWarningVo);
        context.startActivity(intent);
    }


    /**
     * The cast selects putExtra's Serializable overload. It throws ClassCastException if the
     * list's class is not Serializable. Every element must also be serializable, or the start
     * fails while the extras are written.
     */
    public static void goChangeAccessoryActivity(Context context, List<MedicineFileList.MedicineFileVoListBean> list) {
        Intent intent = new Intent(context, ChangeAccessoryActivity.class);
        intent.putExtra("medicineFileVoList", (Serializable) list);
        context.startActivity(intent);
    }

    public static void goFeedBackActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like the other no-argument helpers here, this starts the screen with no extras, so it
     * depends only on the context.
     */
    public static void goDrugSalesListActivity(Context context) {
        Intent intent = new Intent(context, DrugSalesListActivity.class);
        context.startActivity(intent);
    }

    public static void goUpdateUserInfoActivity(Context context) {
        Intent intent = new Intent(context, UpdateUserInfoActivity.class);
        context.startActivity(intent);
    }

    public static void goUserPri(Context context) {
        Intent intent = new Intent(context, UserPriActivity.class);
        context.startActivity(intent);
    }
}
