/*
 * Shows an order confirmation grouped by shop. Each outer row shows the shop name and total and
 * holds a nested list of that shop's goods driven by PayOrderGoodsAdapter. convert only hands the
 * row's bean to the custom ViewHolder, which owns that nested adapter.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;

public class PayOrderAdapter extends BaseQuickAdapter<OrderConfirmBean.OrderConfirmVoListBean, PayOrderAdapter.ViewHolder> {

    public PayOrderAdapter() {
        super(R.layout.item_pay_order);
    }

    @Override
    protected void convert(@NonNull PayOrderAdapter.ViewHolder viewHolder, OrderConfirmBean.OrderConfirmVoListBean data) {
        viewHolder.setData(data);
    }

    /**
     * This is an inner class, not a static one, so its constructor can use the outer adapter's
     * mContext.
     */
    class ViewHolder extends BaseViewHolder {

        private PayOrderGoodsAdapter orderListAdapter;

        public ViewHolder(View view) {
            super(view);

            RecyclerView recyclerView = getView(R.id.rv_order);

            // The nested list is wired once per holder, so later binds only swap its data.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            orderListAdapter = new PayOrderGoodsAdapter();
            recyclerView.setAdapter(orderListAdapter);
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so the inner list does not scroll separately inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }

        void setData(OrderConfirmBean.OrderConfirmVoListBean data) {

            setText(R.id.tv_shop_name, data.getUserShopName());
            setText(R.id.tv_rmb, String.valueOf(data.getRealAllPrice()));
            // setNewData replaces the nested list with this shop's goods, so a recycled holder
            // never shows another shop's items.
            orderListAdapter.setNewData(data.getOrderConfirmGoodsVoList());
        }

    }
}
