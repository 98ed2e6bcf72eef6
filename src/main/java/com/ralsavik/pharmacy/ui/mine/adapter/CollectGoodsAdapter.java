/*
 * Inflates item_collect_goods for each String item; convert writes nothing, so each row keeps its
 * views as the layout defines them.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;

public class CollectGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CollectGoodsAdapter() {
        super(R.layout.item_collect_goods);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
