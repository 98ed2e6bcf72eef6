/*
 * Adapter over plain strings that inflates item_find_right_item for each row, the same row layout
 * AdapterFindMedicineRight uses for its non-header items.
 */
package com.ralsavik.pharmacy.ui.find_medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;

public class AdapterFindMedicineRightItem extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterFindMedicineRightItem() {
        super(R.layout.item_find_right_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
