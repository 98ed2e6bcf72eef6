/*
 * Fills one item_order_goods row per ordered medicine with its image, name, spec, price and count.
 * OrderAdapter and ReturnOrderAdapter nest this adapter inside each order card.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class OrderListAdapter extends BaseQuickAdapter<MedicineOrderSonVoBean.PayUserGoodsInfoBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_goods);


    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineOrderSonVoBean.PayUserGoodsInfoBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Loads the head image with rounded corners, passing 8 as the corner value.
        ImageUtil.loadRound(mContext, item.getMedicineHeadUrl(), iv_img, 8);
        helper.setText(R.id.tv_goods_name, item.getMedicineName());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_rmb, item.getActPrice());
        // The count gets an "x" in front, so 3 becomes "x3".
        helper.setText(R.id.tv_count, "x" + item.getMedicineCount());

    }
}
