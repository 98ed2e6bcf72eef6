/*
 * List adapter for the left category column: each row shows a category name, and the row's choose
 * flag drives the selected state of three views, so the selectors in item_find_medicine_left can
 * mark the current category.
 */
package com.ralsavik.pharmacy.ui.find_medicine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.CategoryListBean;

public class AdapterFindMedicineLeft extends BaseQuickAdapter<CategoryListBean.MedicineCategoryVoListBean, BaseViewHolder> {
    public AdapterFindMedicineLeft() {
        super(R.layout.item_find_medicine_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.MedicineCategoryVoListBean item) {
        View view = helper.getView(R.id.view);
        TextView tvName = helper.getView(R.id.tv_name);
        ConstraintLayout con = helper.getView(R.id.con);
        tvName.setText(item.getCategoryName());
        // All three views are set on every bind, because a recycled holder would otherwise keep
        // the previous row's highlight.
        view.setSelected(item.isChoose());
        tvName.setSelected(item.isChoose());
        con.setSelected(item.isChoose());
    }
}
