/*
 * Sectioned adapter for the right grid: CaBean entries flagged as headers are bound by convertHead
 * with their header text, and the rest are bound by convert with the wrapped item's name.
 */
package com.ralsavik.pharmacy.ui.find_medicine.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.CaBean;

import java.util.Collections;

public class AdapterFindMedicineRight extends BaseSectionQuickAdapter<CaBean, BaseViewHolder> {

    public AdapterFindMedicineRight() {
        // The item layout comes first and the header layout second; the list starts empty and is
        // filled through setNewData.
        super(R.layout.item_find_right_item, R.layout.item_find_right, Collections.emptyList());
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, CaBean caBean) {
        baseViewHolder.setText(R.id.tv_name, caBean.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaBean item) {
        helper.setText(R.id.tv_name, item.t.getName());
    }
}
