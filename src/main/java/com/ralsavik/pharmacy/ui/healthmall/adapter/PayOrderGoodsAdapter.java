/*
 * Lists the goods in one shop's order-confirmation block: image, name, specification, unit price
 * and quantity. PayOrderAdapter creates one instance per shop row and fills it through setNewData.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class PayOrderGoodsAdapter extends BaseQuickAdapter<OrderConfirmBean.OrderConfirmVoListBean.OrderConfirmGoodsVoListBean, BaseViewHolder> {
    public PayOrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderConfirmBean.OrderConfirmVoListBean.OrderConfirmGoodsVoListBean item) {
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_goods_name, item.getMedicineName());
        helper.setText(R.id.tv_spec,item.getSpecifications());
        helper.setText(R.id.tv_rmb,item.getActPrice());
        // The quantity gets an "x" prefix, so a count of 3 reads "x3".
        helper.setText(R.id.tv_count,"x"+item.getMedicineCount());
    }
}
