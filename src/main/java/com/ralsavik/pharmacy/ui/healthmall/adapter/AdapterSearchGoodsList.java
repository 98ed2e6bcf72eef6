/*
 * Binds MedicaineBean search results to rows with image, name, specification, monthly sales,
 * manufacturer, current and struck-through list prices, stock, and an add button.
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

public class AdapterSearchGoodsList extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {
    public AdapterSearchGoodsList() {
        super(R.layout.item_search_goods_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MedicaineBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), imageView);
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spc, item.getSpecifications());
        // A null or empty count prints as "0", for example "月销量: 0".
        helper.setText(R.id.tv_sales, "月销量: " + (TextUtils.isEmpty(item.getMonthSaleCount()) ? "0" : item.getMonthSaleCount()));
        helper.setText(R.id.tv_manufacturer, "公司: " + item.getManufacturer());
        helper.setText(R.id.tv_act_price, item.getActPrice());
        helper.setText(R.id.tv_mark_price, "¥" + item.getMarkPrice());
        TextView markPrice = helper.getView(R.id.tv_mark_price);
        markPrice.getPaint().setFlags(markPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The stock value is joined as is, so a stock of 25 reads "25 | 库存".
        helper.setText(R.id.tv_num, item.getStockNum() + " | 库存");
        // Taps on img_add go to the child-click listener the owner registers on this adapter, not
        // to the row's own click.
        helper.addOnClickListener(R.id.img_add);
    }
}
