/*
 * Shows each collected company in an item_search_shop row with its name, a labelled address and
 * phone, and its logo, which ImageUtil loads using the adapter's context.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.CollListBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class CollectShopAdapter extends BaseQuickAdapter<CollListBean.MedicineCollectVoListBean, BaseViewHolder> {

    public CollectShopAdapter() {
        super(R.layout.item_search_shop);


    }

    @Override
    protected void convert(BaseViewHolder helper, CollListBean.MedicineCollectVoListBean item) {
        helper.setText(R.id.tv_name, item.getCompanyName());
        // The address and phone values get fixed Chinese labels in front, so each line reads as
        // label then value.
        helper.setText(R.id.tv_address, "地址: " + item.getCompanyAddress());
        helper.setText(R.id.tv_phone, "手机号: " + item.getPhone());

        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageUtil.loadNormalImage(mContext,item.getCompanyLogo(),iv_img);
    }
}
