/*
 * Shows each medicine category as its name and its image, loaded with rounded corners of radius 10
 * through ImageUtil.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class AdapterHeaderClassification extends BaseQuickAdapter<CategoryListBean.MedicineCategoryVoListBean, BaseViewHolder> {
    public AdapterHeaderClassification() {
        super(R.layout.item_classification);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryListBean.MedicineCategoryVoListBean item) {
        // Both values are set on every bind, so a recycled row never keeps the previous category's
        // name or picture.
        helper.setText(R.id.tv_name, item.getCategoryName());
        ImageView imageView = helper.getView(R.id.img);
        ImageUtil.loadRound(mContext, item.getCategoryImageUrl(), imageView, 10);
    }
}
