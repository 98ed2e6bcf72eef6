/*
 * Renders a product card from a MedicaineBean: rounded image, name, specification, current price,
 * struck-through list price, stock, manufacturer and monthly sales.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class AdapterHealthMallGoods extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {
    public AdapterHealthMallGoods() {
        super(R.layout.item_health_mall_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MedicaineBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageUtil.loadRound(mContext, item.getMedicineHeadUrl(), imageView, 10);
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spec, item.getSpecifications());
        helper.setText(R.id.tv_money, item.getActPrice());
        // Only the list price gets the "¥" prefix, so markPrice "39.9" shows as "¥39.9".
        helper.setText(R.id.tv_money_yj, "¥" + item.getMarkPrice());
        helper.setText(R.id.tv_num, item.getStockNum() + " | 库存");
        helper.setText(R.id.tv_company, item.getManufacturer());
        // A null or empty count falls back to "0", so the label reads "月销量：0".
        helper.setText(R.id.tv_month, "月销量：" + (TextUtils.isEmpty(item.getMonthSaleCount()) ? "0" : item.getMonthSaleCount()));
        TextView textView = helper.getView(R.id.tv_money_yj);
        // OR-ing in the strike flag keeps the paint's other flags. Repeating it on a recycled view
        // does nothing new, because the bit is already set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
