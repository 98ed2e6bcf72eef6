package com.ralsavik.pharmacy.ui.goodsmanager.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

/**
 * 商品管理列表（公司）：图片、名称、规格、售价、库存、上下架状态
 */
public class GoodsManagerAdapter extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {
    public GoodsManagerAdapter() {
        super(R.layout.item_goods_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MedicaineBean item) {
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_act_price, item.getActPrice());
        helper.setText(R.id.tv_num, item.getStockNum() + " | 库存");
        // status 1 = 销售中（已上架），其它 = 已下架
        helper.setText(R.id.tv_status, item.getStatus() == 1 ? "已上架" : "已下架");
        helper.setText(R.id.tv_shelf, item.getStatus() == 1 ? "下架" : "上架");
        // 上下架按钮交给 OnItemChildClickListener 处理
        helper.addOnClickListener(R.id.tv_shelf);
    }
}
