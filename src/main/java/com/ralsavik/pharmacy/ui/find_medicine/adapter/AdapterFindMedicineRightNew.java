/*
 * Binds one medicine to a search-result row: image, name, specification, monthly sales,
 * manufacturer, sale price, struck-through list price and stock count. Taps on the row's img_add
 * button go to the host's item-child click listener, which FindMedicineNewFragment uses to open
 * its add-to-cart dialog.
 */
package com.ralsavik.pharmacy.ui.find_medicine.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class AdapterFindMedicineRightNew extends BaseQuickAdapter<MedicaineBean, BaseViewHolder> {

    public AdapterFindMedicineRightNew() {
        super(R.layout.item_search_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicaineBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageUtil.loadNormalImage(mContext, item.getMedicineHeadUrl(), img);
        helper.setText(R.id.tv_name, item.getMedicineName());
        helper.setText(R.id.tv_spc, item.getSpecifications());
        // A null or empty monthly count is shown as 0, so the row reads "月销量: 0" rather than
        // ending blank.
        helper.setText(R.id.tv_sales, "月销量: " + (TextUtils.isEmpty(item.getMonthSaleCount()) ? "0" : item.getMonthSaleCount()));
        helper.setText(R.id.tv_manufacturer, "公司: " + item.getManufacturer());
        helper.setText(R.id.tv_act_price, item.getActPrice());
        helper.setText(R.id.tv_mark_price, "¥" + item.getMarkPrice());
        TextView tvPrice = helper.getView(R.id.tv_mark_price);
        // Reapplied on every bind because holders are recycled. The strike-through is added to
        // the paint's other flags, anti-aliasing included.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_num, item.getStockNum() + " | 库存");
        // This is registered on each bind so the child click listener fires for this holder's add
        // button.
        helper.addOnClickListener(R.id.img_add);
    }
}
