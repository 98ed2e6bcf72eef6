/*
 * Builds the "mine" tab for either account type. The layout is chosen from SP.isCompany(), and
 * views and click targets are looked up by id, so entries missing from one layout are skipped.
 * requestData fires two independent requests, order counts and the service phone. It runs whenever
 * the tab becomes visible again and on each MineEvent. Clicks either open screens through
 * IntentManager/IntentUtils or, for a company's order entries, post CompanyMineEvent with a tab
 * index. Network callbacks check the view fields, which onDestroyView clears, before touching the
 * UI.
 */
package com.ralsavik.pharmacy.ui.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.CustomerBean;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.bean.OrderCountBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.WarningCertBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.CompanyMineEvent;
import com.ralsavik.pharmacy.event.MineEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.IntentUtils;
import com.ralsavik.pharmacy.utils.SP;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述："我的"页面：用户名、各状态订单数、个人中心入口；药店与医药公司各用自己的布局
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvName;
    private TextView tvOrderPayCount;
    private TextView tvOrderDeliverCount;
    private TextView tvOrderReceiveCount;
    private TextView tvOrderEvaluateCount;
    private TextView tvOrderReturnCount;
    private TextView tvService;

    /**
     * Filled by the CUSTOMER_SERVICE reply even when the view is gone; callService treats null or
     * "" as not yet known.
     */
    private String servicePhone;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment comes back, and EventBus throws on a second
        // register, so an instance that is already registered returns early.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps MineEvent refreshes arriving while
        // the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 从收藏等页面返回时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineEvent event) {
        requestData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换到本标签时刷新订单数
        if (!hidden) requestData();
    }

    @Override
    protected int layoutId() {
        // Decided at inflation; onViewCreated and loadOrderCount must cope with ids that only one
        // of the two layouts has.
        return SP.isCompany() ? R.layout.fragment_mine_company : R.layout.fragment_mine;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {

    }

    /**
     * 布局在 onCreateView 返回后才能取到，所以在这里找控件
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvName = view.findViewById(R.id.tv_name);
        tvOrderPayCount = view.findViewById(R.id.tv_order_pay_count);
        tvOrderDeliverCount = view.findViewById(R.id.tv_order_deliver_count);
        tvOrderReceiveCount = view.findViewById(R.id.tv_order_receive_count);
        tvOrderEvaluateCount = view.findViewById(R.id.tv_order_evaluate_count);
        tvOrderReturnCount = view.findViewById(R.id.tv_order_return_count);
        tvService = view.findViewById(R.id.tv_service);
        int[] ids = {R.id.ll_user, R.id.tv_order_all, R.id.ll_order_pay, R.id.ll_order_deliver, R.id.ll_order_receive,
                R.id.ll_order_evaluate, R.id.ll_order_finish, R.id.ll_order_close, R.id.ll_order_return, R.id.tv_collect,
                R.id.tv_history, R.id.tv_address, R.id.tv_goods_manager, R.id.tv_stock, R.id.tv_sales, R.id.tv_account,
                R.id.tv_withdraw, R.id.tv_commit_list, R.id.tv_msg, R.id.tv_certificate, R.id.tv_accessory,
                R.id.tv_service, R.id.tv_setting};
        // 入口只在本用户类型的布局里有
        for (int id : ids) {
            // findViewById returns null for an id the inflated layout lacks, so that entry simply
            // gets no listener.
            View entry = view.findViewById(id);
            if (entry != null) entry.setOnClickListener(this);
        }
        // Shows the cached name at once; loadOrderCount sets it again when the counts arrive.
        tvName.setText(SP.getUserInfo().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that network replies arriving after the view is destroyed find null and skip
        // their UI updates.
        tvName = null;
        tvOrderPayCount = null;
        tvOrderDeliverCount = null;
        tvOrderReceiveCount = null;
        tvOrderEvaluateCount = null;
        tvOrderReturnCount = null;
        tvService = null;
    }

    @Override
    protected void requestData() {
        // The two requests are independent, and either reply may come first.
        loadOrderCount();
        loadCustomerService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user:
                IntentManager.goUpdateUserInfoActivity(context);
                break;
            // 订单页的标签：0全部 1待付款 2待发货 3待收货 4待评价；
            // 医药公司切到订单标签（OrderCompanyFragment）：0全部 1待发货 2待收货 3已完成 4已关闭
            case R.id.tv_order_all:
                // A company switches to its own order tab through CompanyMineEvent, using the
                // company indices; a pharmacy opens the order list screen.
                if (SP.isCompany()) {
                    EventBus.getDefault().post(new CompanyMineEvent(0));
                } else {
                    IntentUtils.goOrderList(context, 0);
                }
                break;
            // There is no company branch here: this entry always opens the pharmacy order list at
            // tab 1.
            case R.id.ll_order_pay:
                IntentUtils.goOrderList(context, 1);
                break;
            case R.id.ll_order_deliver:
                if (SP.isCompany()) {
                    EventBus.getDefault().post(new CompanyMineEvent(1));
                } else {
                    IntentUtils.goOrderList(context, 2);
                }
                break;
            case R.id.ll_order_receive:
                if (SP.isCompany()) {
                    EventBus.getDefault().post(new CompanyMineEvent(2));
                } else {
                    IntentUtils.goOrderList(context, 3);
                }
                break;
            // The finished and closed entries post CompanyMineEvent without checking the account
            // type; 3 and 4 are the company tab indices.
            case R.id.ll_order_finish:
                EventBus.getDefault().post(new CompanyMineEvent(3));
                break;
            case R.id.ll_order_close:
                EventBus.getDefault().post(new CompanyMineEvent(4));
                break;
            case R.id.ll_order_evaluate:
                IntentUtils.goOrderList(context, 4);
                break;
            case R.id.ll_order_return:
                IntentManager.goReturnList(context);
                break;
            case R.id.tv_collect:
                IntentUtils.goCollectList(context);
                break;
            case R.id.tv_history:
                IntentUtils.goHistoryList(context);
                break;
            case R.id.tv_address:
                IntentUtils.goAddressList(getActivity());
                break;
            case R.id.tv_goods_manager:
                IntentManager.goGoodsManager(context);
                break;
            case R.id.tv_stock:
                IntentManager.goStockManagerActivity(context);
                break;
            case R.id.tv_sales:
                IntentManager.goDrugSalesListActivity(context);
                break;
            case R.id.tv_account:
                IntentManager.goAccountManagerActivity(context);
                break;
            case R.id.tv_withdraw:
                IntentManager.goWithdrawManagerActivity(context);
                break;
            case R.id.tv_commit_list:
                IntentManager.goCommitList(context);
                break;
            case R.id.tv_msg:
                IntentManager.goMsg(context);
                break;
            case R.id.tv_certificate:
                goCertificate();
                break;
            case R.id.tv_accessory:
                goAccessory();
                break;
            case R.id.tv_service:
                callService();
                break;
            case R.id.tv_setting:
                IntentManager.goSettingActivity(context);
                break;
        }
    }

    private void loadOrderCount() {
        HttpUtil.doPost(Constants.Url.ORDER_STATUS_COUNT, new RequestBodyD.EmptyBody(), new HttpResponse(context, OrderCountBean.class) {
            @Override
            public void onResult(Object obj) {
                // A null tvName means onDestroyView has run, so the whole update is skipped.
                if (tvName == null) return;
                OrderCountBean bean = (OrderCountBean) obj;
                // 医药公司的布局没有待付款、待评价
                if (tvOrderPayCount != null) tvOrderPayCount.setText(count(bean.getMedicineOrderToBePaidCount()));
                // The deliver, receive and return counts are set without a null check, so both
                // layouts must contain these three views.
                tvOrderDeliverCount.setText(count(bean.getMedicineOrderToBeDeliveredCount()));
                tvOrderReceiveCount.setText(count(bean.getMedicineOrderToBeReceivedCount()));
                if (tvOrderEvaluateCount != null) tvOrderEvaluateCount.setText(count(bean.getMedicineOrderToBeEvaluatedCount()));
                tvOrderReturnCount.setText(count(bean.getMedicineOrderToBeRefundCount()));
                // Re-reads the name from SP, so a name saved there since the view was built shows
                // after a refresh.
                tvName.setText(SP.getUserInfo().getName());
            }
        });
    }

    private void loadCustomerService() {
        HttpUtil.doPost(Constants.Url.CUSTOMER_SERVICE, new RequestBodyD.EmptyBody(), new HttpResponse(context, CustomerBean.class) {
            @Override
            public void onResult(Object obj) {
                CustomerBean bean = (CustomerBean) obj;
                servicePhone = bean.getCustomerServicePhone();
                // The phone is stored before the view check, so a tap can still dial even when the
                // label update was skipped.
                if (tvService == null || TextUtils.isEmpty(servicePhone)) return;
                tvService.setText("客服电话：" + servicePhone);
            }
        });
    }

    /**
     * 打开拨号界面拨打客服电话
     */
    private void callService() {
        // While the number is unknown, a tap only refetches it and the next tap dials.
        if (TextUtils.isEmpty(servicePhone)) {
            loadCustomerService();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
        startActivity(intent);
    }

    /**
     * 取当前证件信息后进入修改证件页面
     */
    private void goCertificate() {
        HttpUtil.doPost(Constants.Url.WARNING_CERT, new RequestBodyD.EmptyBody(), new HttpResponse(context, WarningCertBean.class) {
            @Override
            public void onResult(Object obj) {
                WarningCertBean bean = (WarningCertBean) obj;
                // Without a certificate record there is nothing to edit, so the user gets a toast
                // and stays here.
                if (bean.getSysUserWarningVo() == null) {
                    ToastUtils.showShort("暂无证件信息");
                    return;
                }
                IntentManager.goChangeCertificateActivity(context, bean.getSysUserWarningVo());
            }
        });
    }

    /**
     * 取即将到期的质检单 / 批件后进入修改页面
     */
    private void goAccessory() {
        HttpUtil.doPost(Constants.Url.MEDICINE_FILE_LIST, new RequestBodyD.EmptyBody(), new HttpResponse(context, MedicineFileList.class) {
            @Override
            public void onResult(Object obj) {
                MedicineFileList bean = (MedicineFileList) obj;
                List<MedicineFileList.MedicineFileVoListBean> list = bean.getMedicineFileVoList();
                // A null or empty list stops here with a toast; only a non-empty list opens the
                // edit screen.
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("暂无即将到期的药品资料");
                    return;
                }
                IntentManager.goChangeAccessoryActivity(context, list);
            }
        });
    }

    /**
     * Counts arrive as strings; null or "" shows as "0". For example, count(null) gives "0" and
     * count("12") gives "12".
     */
    private static String count(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }
}
