/*
 * Binds each drug sales entry to one row of item_drug_sales_list: the medicine picture, name and
 * price, then specification, expiry date and manufacturer behind fixed Chinese label prefixes, and
 * the monthly and total sales counts followed by the box unit.
 */
package com.ralsavik.pharmacy.ui.mine_company.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.DrugSalesListBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class DrugSalesListAdapter extends BaseQuickAdapter<DrugSalesListBean.MedicineInfoVoListBean, BaseViewHolder> {

    /**
     * Only the row layout is passed, so the adapter has no rows until data is given to it.
     */
    public DrugSalesListAdapter() {
        super(R.layout.item_drug_sales_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugSalesListBean.MedicineInfoVoListBean item) {
        ImageView img_pic = helper.getView(R.id.img_pic);
        ImageUtil.loadRound(mContext,item.getMedicineHeadUrl(),img_pic,10);
        helper.setText(R.id.tv_name,item.getMedicineName());
        helper.setText(R.id.tv_money,item.getActPrice());
        helper.setText(R.id.tv_spec,"规格: "+item.getSpecifications());
        helper.setText(R.id.tv_date,"有效期: "+item.getTermOfValidity());
        helper.setText(R.id.tv_company,"生产厂家: "+item.getManufacturer());
        // Both counts are joined to the unit as they are, so a count of 12 shows as 12盒.
        helper.setText(R.id.tv_xl_month,item.getMonthSaleCount()+"盒");
        helper.setText(R.id.tv_xl_all,item.getSaleCount()+"盒");
    }
}
