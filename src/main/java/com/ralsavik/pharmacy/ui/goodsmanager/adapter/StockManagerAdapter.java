/*
 * Read-only row binder for the stock list: image, name, specification and a "库存：" label followed
 * by the stock count. It registers no click targets of its own. Opening the stock editor from a
 * row depends on an item click listener set by the hosting screen.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

/**
 * 库存管理列表：图片、名称、规格、库存
 */
public class StockManagerAdapter extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {
    public StockManagerAdapter() {
        super(R.layout.item_stock_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MedicaineBean item) {
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_stock, "库存：" + item.getStockNum());
    }
}
