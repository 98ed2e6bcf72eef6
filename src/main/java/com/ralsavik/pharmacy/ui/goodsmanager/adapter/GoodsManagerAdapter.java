/*
 * Row binder for a company's product list. Each row shows the product with its on-shelf or
 * off-shelf state. The shelf button is exposed only when the host has set a child-click listener.
 * Delete is handled inside the row: it asks for confirmation, posts DELETE_MEDICINE, and removes
 * the row once the server confirms.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.weight.SureCancelDialog;

/**
 * 商品管理列表（公司）：图片、名称、规格、售价、库存、上下架状态、删除
 */
public class GoodsManagerAdapter extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {
    public GoodsManagerAdapter() {
        super(R.layout.item_goods_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MedicaineBean item) {
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_act_price, item.getActPrice());
        // Stock and label are joined as text, for example a stock of 30 shows "30 | 库存".
        helper.setText(R.id.tv_num, item.getStockNum() + " | 库存");
        // status 1 = 销售中（已上架），其它 = 已下架
        helper.setText(R.id.tv_status, item.getStatus() == 1 ? "已上架" : "已下架");
        // The button offers the opposite of the current state, so status 1 shows the off-shelf
        // action.
        helper.setText(R.id.tv_shelf, item.getStatus() == 1 ? "下架" : "上架");
        // 上下架按钮交给 OnItemChildClickListener 处理；商品标签页和搜索结果不设监听，不显示该按钮
        helper.addOnClickListener(R.id.tv_shelf);
        helper.setGone(R.id.tv_shelf, getOnItemChildClickListener() != null);
        // 删除由本行自己处理：GoodsManagerActivity 把任何子控件点击都当作上下架
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SureCancelDialog(mContext, "删除商品", "确定删除该商品吗？") {
                    @Override
                    public void onSureClick() {
                        delete(item);
                    }
                }.show();
            }
        });
    }

    /**
     * Reached only from the dialog's confirm button, never directly from a click.
     */
    private void delete(final MedicaineBean item) {
        RequestBodyD.MedicineInfoBody body = new RequestBodyD.MedicineInfoBody();
        body.setMedicineInfoId(item.getMedicineInfoId());
        // Only onResult removes the row, so the row stays in the list when the request fails.
        HttpUtil.doPost(Constants.Url.DELETE_MEDICINE, body, new HttpResponse(mContext) {
            @Override
            public void onResult(Object data) {
                // Looks the item up again when the reply arrives, instead of using the position it
                // was bound at. Rows may have moved or the data may have been replaced in the
                // meantime. A result of -1 means the item is gone and nothing is removed.
                int position = getData().indexOf(item);
                if (position >= 0) {
                    remove(position);
                }
            }
        });
    }
}
