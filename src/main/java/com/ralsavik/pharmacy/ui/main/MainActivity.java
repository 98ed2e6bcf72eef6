/*
 * Hosts the bottom tab bar and one fragment per tab. requestData first fetches and saves the
 * current user, and only then builds the tabs, because the tab set depends on whether the user is
 * a company. After that it checks certificate and medicine-file expiry and loads the order badge.
 * Every fragment is added once and then shown or hidden by switchTab, which is reached from bar
 * taps and from EventBus events. fragmentList and currentIndex hold the shared state; the list
 * stays empty until initTabs runs, so any switch before that is ignored.
 */
package com.ralsavik.pharmacy.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.BottomBarBean;
import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.bean.OrderCountBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.WarningCertBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.ChangeTabEvent;
import com.ralsavik.pharmacy.event.CompanyMineEvent;
import com.ralsavik.pharmacy.event.MineEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.cart.ShoppingCartFragment;
import com.ralsavik.pharmacy.ui.find_medicine.fragment.FindMedicineNewFragment;
import com.ralsavik.pharmacy.ui.goodsmanager.fragment.GoodsManagerFragment;
import com.ralsavik.pharmacy.ui.healthmall.HealthMallFragment;
import com.ralsavik.pharmacy.ui.mine.fragment.MineFragment;
import com.ralsavik.pharmacy.ui.order_company.OrderCompanyFragment;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.SureCancelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：主页，底部标签切换各页面
 * 药店(userType "2")：首页 / 分类 / 购物车 / 我的；医药公司(userType "1")：商品管理 / 订单 / 我的
 * EventBus 由 BaseActivity 注册（本页声明了 @Subscribe 方法）
 */
public class MainActivity extends BaseActivity {

    /**
     * 医药公司标签中"订单"的位置
     */
    private static final int COMPANY_ORDER_TAB = 1;

    private RecyclerView rvBottom;
    private BottomBarAdapter bottomBarAdapter;
    /**
     * Empty until initTabs fills it. Its size serves both as the "tabs built" check and as the
     * valid index range for switchTab.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the visible tab. It starts at 0, so the first tab is the one shown when the tabs
     * are built.
     */
    private int currentIndex = 0;

    @Override
    public int layoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        rvBottom = findViewById(R.id.rv_bottom);
        // The adapter starts with no items; its data is set only in initTabs, once the user type
        // is known.
        bottomBarAdapter = new BottomBarAdapter(currentIndex);
        rvBottom.setAdapter(bottomBarAdapter);
        bottomBarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switchTab(position);
            }
        });
    }

    /**
     * 首页"更多"切到指定标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeTabEvent event) {
        // The position comes from the event unchecked, and switchTab drops values out of range,
        // for example 3 on a company account that has only three tabs (0 to 2).
        switchTab(event.getPosition());
    }

    /**
     * 医药公司"我的"里点订单状态：切到订单标签，OrderCompanyFragment 自己切换状态页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyMineEvent event) {
        // Index 1 is the Orders tab only in the company tab set, so this event is meant for
        // company accounts.
        switchTab(COMPANY_ORDER_TAB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineEvent event) {
        // Refreshes the "Mine" badge every time a MineEvent is posted.
        loadOrderCount();
    }

    /**
     * 先取当前登录用户（未登录或登录失效时服务器返回10102，由 HttpResponse 清除用户并跳转登录），
     * 再按用户类型建立标签，然后检查证件和药品资料是否到期
     */
    @Override
    protected void requestData() {
        HttpUtil.doPost(Constants.Url.getSysUserVo, new RequestBodyD.EmptyBody(), new HttpResponse(context, LoginBean.class) {
            @Override
            public void onResult(Object obj) {
                LoginBean bean = (LoginBean) obj;
                // A reply without a user leaves the stored user as it is, and the tabs and checks
                // below then use that stored user.
                if (bean.getSysUserVo() != null) {
                    SP.saveUserInfo(bean);
                }
                initTabs();
                // These run after the user is saved, so SP.isCompany() already reflects the fresh
                // reply.
                checkCertificate();
                if (SP.isCompany()) {
                    checkMedicineFile();
                }
                loadOrderCount();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // 登录失效时本页已关闭，其它错误仍按本地保存的用户显示
                if (!TextUtils.equals(code, Constants.Code.LOGIN_AGAIN)) {
                    initTabs();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On a network failure the tabs are still built from the stored user so the screen
                // is not blank; the expiry checks and the badge are skipped.
                initTabs();
            }
        });
    }

    /**
     * 按用户类型建立标签和页面。所有页面一开始就添加（未选中的隐藏），
     * 这样它们都能收到 EventBus 事件（如购物车刷新、公司订单切换状态）
     */
    private void initTabs() {
        // Returns once the tabs exist, so a later call adds no second set; it also does nothing
        // while the activity is finishing.
        if (fragmentList.size() > 0 || isFinishing()) return;
        List<BottomBarBean> barList = new ArrayList<>();
        // Company accounts get 3 tabs and pharmacies get 4. Both lists are filled in the same
        // order, so a bar position always matches a fragment index.
        if (SP.isCompany()) {
            barList.add(new BottomBarBean(Constants.GOODS_MANAGER, R.drawable.tab_goods));
            barList.add(new BottomBarBean(Constants.ORDER, R.drawable.tab_order));
            barList.add(new BottomBarBean(Constants.MINE_FRAGMENT, R.drawable.tab_mine));
            fragmentList.add(new GoodsManagerFragment());
            fragmentList.add(new OrderCompanyFragment());
            fragmentList.add(new MineFragment());
        } else {
            barList.add(new BottomBarBean(Constants.HEALTMALL_FRAGMENT, R.drawable.tab_home));
            barList.add(new BottomBarBean(Constants.FINDMEDICINE_NEW_FRAGMENT, R.drawable.tab_category));
            barList.add(new BottomBarBean(Constants.CART_FRAGMENT, R.drawable.tab_cart));
            barList.add(new BottomBarBean(Constants.MINE_FRAGMENT, R.drawable.tab_mine));
            fragmentList.add(new HealthMallFragment());
            fragmentList.add(new FindMedicineNewFragment());
            fragmentList.add(new ShoppingCartFragment());
            fragmentList.add(new MineFragment());
        }
        // One grid column per tab keeps all bar items in a single row of equal width.
        rvBottom.setLayoutManager(new GridLayoutManager(context, barList.size()));
        bottomBarAdapter.setNewData(barList);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // 页面重建时系统已恢复的旧页面先移除，避免重叠
            Fragment old = fm.findFragmentByTag("tab" + i);
            if (old != null) {
                transaction.remove(old);
            }
            // The tags "tab0", "tab1" and so on let a later build find these fragments and remove
            // them after the activity is recreated.
            transaction.add(R.id.fl_main, fragmentList.get(i), "tab" + i);
            if (i != currentIndex) {
                transaction.hide(fragmentList.get(i));
            }
        }
        // This runs from a network callback that may arrive after the state is saved. A plain
        // commit() would throw IllegalStateException in that case.
        transaction.commitAllowingStateLoss();
        bottomBarAdapter.setSelectIndex(currentIndex);
    }

    private void switchTab(int index) {
        // Ignores indexes outside the built tabs, which includes every index before initTabs has
        // run.
        if (index < 0 || index >= fragmentList.size()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows the chosen fragment and hides all others, so exactly one tab is visible afterward.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == index) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        bottomBarAdapter.setSelectIndex(index);
    }

    /**
     * 药品经营许可证 / 质量管理规范认证即将到期或已到期时提示修改
     */
    private void checkCertificate() {
        HttpUtil.doPost(Constants.Url.WARNING_CERT, new RequestBodyD.EmptyBody(), new HttpResponse(context, WarningCertBean.class) {
            @Override
            public void onResult(Object obj) {
                WarningCertBean bean = (WarningCertBean) obj;
                final WarningCertBean.SysUserWarningVoBean warningVo = bean.getSysUserWarningVo();
                // warningStatus "0" 表示证件正常
                if (warningVo == null || TextUtils.isEmpty(warningVo.getWarningStatus()) || "0".equals(warningVo.getWarningStatus())) {
                    return;
                }
                // Reached only when the status is non-empty and not "0". The confirm button opens
                // the certificate change screen with this warning data.
                new SureCancelDialog(context, "提示", "您的证件即将到期或已到期，请及时修改", "稍后", "去修改") {
                    @Override
                    public void onSureClick() {
                        IntentManager.goChangeCertificateActivity(context, warningVo);
                    }
                }.show();
            }
        });
    }

    /**
     * 医药公司的质检单 / 批件即将到期或已到期时提示修改
     */
    private void checkMedicineFile() {
        // Called only for company accounts, from requestData.
        HttpUtil.doPost(Constants.Url.MEDICINE_FILE_LIST, new RequestBodyD.EmptyBody(), new HttpResponse(context, MedicineFileList.class) {
            @Override
            public void onResult(Object obj) {
                MedicineFileList bean = (MedicineFileList) obj;
                final List<MedicineFileList.MedicineFileVoListBean> list = bean.getMedicineFileVoList();
                // A null or empty list means nothing is expiring, so no dialog is shown.
                if (list == null || list.size() == 0) {
                    return;
                }
                new SureCancelDialog(context, "提示", "您有药品资料即将到期或已到期，请及时修改", "稍后", "去修改") {
                    @Override
                    public void onSureClick() {
                        // Passes the whole expiring list so the next screen can edit every file in
                        // it.
                        IntentManager.goChangeAccessoryActivity(context, list);
                    }
                }.show();
            }
        });
    }

    /**
     * "我的"标签上的角标：本类用户"我的"页显示的各状态订单数之和（公司的页面没有待付款、待评价）
     */
    private void loadOrderCount() {
        HttpUtil.doPost(Constants.Url.ORDER_STATUS_COUNT, new RequestBodyD.EmptyBody(), new HttpResponse(context, OrderCountBean.class) {
            @Override
            public void onResult(Object obj) {
                OrderCountBean bean = (OrderCountBean) obj;
                // Example: a company with 2 orders to deliver, 1 to receive and 0 to refund gets
                // 3. A pharmacy with the same counts plus 4 unpaid and 1 to evaluate gets 8.
                int count = toInt(bean.getMedicineOrderToBeDeliveredCount())
                        + toInt(bean.getMedicineOrderToBeReceivedCount())
                        + toInt(bean.getMedicineOrderToBeRefundCount());
                if (!SP.isCompany()) {
                    count += toInt(bean.getMedicineOrderToBePaidCount()) + toInt(bean.getMedicineOrderToBeEvaluatedCount());
                }
                bottomBarAdapter.setCount(count);
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, "", "abc", "2.0" or a value beyond
     * the int range, and each of these counts as 0. A bad field therefore never stops the badge
     * from updating.
     */
    private static int toInt(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
