/*
 * Shows the user's cart as groups of goods, each item with its own choose flag, plus a running
 * total of the chosen goods and a select-all toggle. The cart is fetched from the server on
 * pull-to-refresh and whenever a RefreshShopCartEvent arrives. The adapter's choose-change
 * callback and the select-all handler both recompute the total shown. An edit mode swaps the pay
 * bar for a delete bar. Delete and pay each gather the chosen goods and post them: delete then
 * reloads the cart, while pay opens the order payment screen.
 */
package com.ralsavik.pharmacy.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ShopCartListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshShopCartEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.cart.adapter.ShopCartAdapter;
import com.ralsavik.pharmacy.utils.BigDecimalUtils;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：购物车页面
 */
public class ShoppingCartFragment extends BaseFragment {


    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_cart_edit)
    LinearLayout llCartEdit;
    @BindView(R.id.ll_cart_pay)
    LinearLayout llCartPay;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;

    /**
     * Holds the cart groups; the total, delete and pay all read the choose flags of the items in
     * its data.
     */
    private ShopCartAdapter cartAdapter;

    /**
     * Registers with EventBus on every start. The isRegistered check stops a second registration
     * when the fragment restarts, since unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any RefreshShopCartEvent posted while the fragment is registered reloads the whole cart.
     * This includes the time after onStop and before onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshShopCartEvent event) {
        requestData();
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Pull-to-refresh reloads the cart; the spinner is stopped later in requestData's
        // responseEnd.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        cartAdapter = new ShopCartAdapter();
        // The adapter calls this when a choose flag changes, so the total and the select-all icon
        // follow each tick.
        cartAdapter.setChangeChooseListenr(new ShopCartAdapter.ChangeChooseListener() {
            @Override
            public void changeChoose() {
                setTotalPrice();
            }
        });
        rvCart.setAdapter(cartAdapter);
    }

    /**
     * Sums actPrice times payCount over every chosen item, passing scale 2 to each step. For
     * example, chosen items 12.5 × 2 and 3 × 1 give 28. Select-all is ticked only if no item is
     * unchosen and the cart is not empty. Group-level choose flags are neither read nor changed
     * here.
     */
    private void setTotalPrice() {
        List<ShopCartListBean.UserShopCarVoListBean> list = cartAdapter.getData();
        boolean allChosen = true;
        // An empty cart never shows select-all as ticked, but a cart whose groups all have no
        // items still does.
        if (list.size() == 0) {
            allChosen = false;
        }
        // The running total is a decimal string that starts at 0.0, so choosing nothing shows 0.0.
        String total = "0.0";
        for (int i = 0; i < list.size(); i++) {
            List<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean> detailBeanList = list.get(i).getUserShopCarGoodsInfoVoList();
            for (int j = 0; j < detailBeanList.size(); j++) {
                ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean bean = detailBeanList.get(j);
                if (bean.isChoose()) {
                    total = BigDecimalUtils.add(total, BigDecimalUtils.mul(bean.getActPrice(), bean.getPayCount(), 2), 2);
                } else {
                    allChosen = false;
                }
            }
        }
        ivChoose.setSelected(allChosen);
        tvTotal.setText(total);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void requestData() {
        // Posts an empty body; the response is parsed into ShopCartListBean before onResult runs.
        HttpUtil.doPost(Constants.Url.CART_LIST, new RequestBodyD.EmptyBody(), new HttpResponse(context, ShopCartListBean.class) {
            @Override
            public void onResult(Object result) {
                ShopCartListBean bean = (ShopCartListBean) result;
                // Replaces the adapter data, then recomputes the total and the select-all icon
                // from the choose flags of the new items.
                cartAdapter.setNewData(bean.getUserShopCarVoList());
                // The reloaded goods are all unticked.
                setTotalPrice();
            }

            @Override
            public void responseEnd() {
                // responseEnd runs after both success and failure, so the refresh spinner stops
                // either way. The null check covers the bound view being cleared before the
                // response arrives.
                super.responseEnd();
                if (sm == null) {
                    return;
                }
                sm.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_edit)
    void edit() {
        // The label text holds the mode state. While it reads 完成, edit mode is on and a tap
        // returns to pay mode. Any other text enters edit mode, showing the delete bar and the
        // select-all row.
        if (tvEdit.getText().toString().equals("完成")) {
            llCartEdit.setVisibility(View.GONE);
            llCartPay.setVisibility(View.VISIBLE);
            llChoose.setVisibility(View.GONE);
            tvEdit.setText("编辑");
        } else {
            llCartEdit.setVisibility(View.VISIBLE);
            llCartPay.setVisibility(View.GONE);
            llChoose.setVisibility(View.VISIBLE);
            tvEdit.setText("完成");
        }
    }

    /**
     * Gathers the cart ids of chosen items across all groups. With none chosen it only shows a
     * prompt and sends nothing.
     */
    @OnClick(2131297003)
    void delete() {
        List<ShopCartListBean.UserShopCarVoListBean> list = cartAdapter.getData();
        List<String> userShopCarIdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean> detailBeanList = list.get(i).getUserShopCarGoodsInfoVoList();
            for (int j = 0; j < detailBeanList.size(); j++) {
                ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean bean = detailBeanList.get(j);
                if (bean.isChoose()) {
                    userShopCarIdList.add(bean.getUserShopCarId());
                }
            }
        }
        if (userShopCarIdList.size() == 0) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        RequestBodyD.DeleteCartBody body = new RequestBodyD.DeleteCartBody();
        body.setUserShopCarIdList(userShopCarIdList);
        HttpUtil.doPost(Constants.Url.DELETE_SHOP_CART, body, new HttpResponse(context) {
            @Override
            public void onResult(Object result) {
                // After a successful delete the whole cart is reloaded from the server rather than
                // trimmed locally.
                requestData();
            }
        });
    }


    /**
     * Builds one medicine entry, with id and count, for each chosen item. It also collects the
     * matching cart ids in the same order, then asks the server to confirm the order.
     */
    @OnClick(2131297057)
    void pay() {
        List<RequestBodyD.OrderConfirmBody.MedicineInfoListBean> medicineInfoList = new ArrayList<>();
        // These ids are not sent in the confirm request; they are kept to pass on to the payment
        // screen.
        ArrayList<String> userShopCarIdList = new ArrayList<>();

        //初始化传参
        for(int i=0;i<cartAdapter.getData().size();i++){
            ShopCartListBean.UserShopCarVoListBean userShopCarVoListBean = cartAdapter.getData().get(i);
            for(int j=0;j<userShopCarVoListBean.getUserShopCarGoodsInfoVoList().size();j++){
                ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean goodsInfoVoListBean = userShopCarVoListBean.getUserShopCarGoodsInfoVoList().get(j);
                if(goodsInfoVoListBean.isChoose()){
                    RequestBodyD.OrderConfirmBody.MedicineInfoListBean medicineInfoListBean = new RequestBodyD.OrderConfirmBody.MedicineInfoListBean();
                    medicineInfoListBean.setMedicineCount(goodsInfoVoListBean.getPayCount());
                    medicineInfoListBean.setMedicineInfoId(goodsInfoVoListBean.getMedicineInfoId());
                    medicineInfoList.add(medicineInfoListBean);
                    userShopCarIdList.add(goodsInfoVoListBean.getUserShopCarId());
                }
            }
        }
        // With no chosen item the user is prompted and no confirm request is made.
        if(medicineInfoList.size() == 0){
            ToastUtils.showShort("请选择商品");
            return;
        }

        RequestBodyD.OrderConfirmBody body = new RequestBodyD.OrderConfirmBody();
        body.setMedicineInfoList(medicineInfoList);
        HttpUtil.doPost(Constants.Url.ORDER_CONFIRM, body, new HttpResponse(context, OrderConfirmBean.class) {
            @Override
            public void onResult(Object result) {
                OrderConfirmBean bean = (OrderConfirmBean) result;
                // Opens the payment screen with the server's confirmed order and the cart ids of
                // the chosen items.
                IntentManager.goPayOrder(context, bean, userShopCarIdList);
            }
        });
    }

    @OnClick(R.id.ll_choose)
    void choose(){
        // The icon is toggled first, and its new state decides whether every group and item is
        // marked chosen or unchosen.
        ivChoose.setSelected(!ivChoose.isSelected());
        if (ivChoose.isSelected()) {
            List<ShopCartListBean.UserShopCarVoListBean> list = cartAdapter.getData();
            String total = "0.0";
            for (int i = 0; i < list.size(); i++) {
                ShopCartListBean.UserShopCarVoListBean shopCarVoListBean = list.get(i);
                shopCarVoListBean.setChoose(true);
                List<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean> detailBeanList = shopCarVoListBean.getUserShopCarGoodsInfoVoList();
                for (int j = 0; j < detailBeanList.size(); j++) {
                    ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean bean = detailBeanList.get(j);
                    bean.setChoose(true);
                    // Same sum as setTotalPrice, taken over every item because all are now chosen.
                    total = BigDecimalUtils.add(total, BigDecimalUtils.mul(bean.getActPrice(), bean.getPayCount(), 2), 2);
                }
            }
            // Redraws all rows so each item's tick matches the flags just changed.
            cartAdapter.notifyDataSetChanged();
            tvTotal.setText(total);
        } else {
            List<ShopCartListBean.UserShopCarVoListBean> list = cartAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                ShopCartListBean.UserShopCarVoListBean shopCarVoListBean = list.get(i);
                shopCarVoListBean.setChoose(false);
                List<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean> detailBeanList = shopCarVoListBean.getUserShopCarGoodsInfoVoList();
                for (int j = 0; j < detailBeanList.size(); j++) {
                    ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean bean = detailBeanList.get(j);
                    bean.setChoose(false);
                }
            }
            cartAdapter.notifyDataSetChanged();
            // With nothing chosen, the total is reset directly to 0.0 without summing.
            tvTotal.setText("0.0");
        }
    }
}
