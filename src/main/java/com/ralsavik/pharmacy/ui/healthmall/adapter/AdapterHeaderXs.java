/*
 * Binds limited-time sale entries to goods header cards. Each entry wraps a medicine info object,
 * and every field shown (image, name, price and specification) comes from that inner object, not
 * from the entry itself.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.LimitTimeBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class AdapterHeaderXs extends BaseQuickAdapter<LimitTimeBean.MedicineLimitTimeSaleVoListBean, BaseViewHolder> {
    public AdapterHeaderXs() {
        super(R.layout.item_header_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LimitTimeBean.MedicineLimitTimeSaleVoListBean item) {
        // Read once and reused by the four calls below. A null inner object throws a
        // NullPointerException at the first use.
        final LimitTimeBean.MedicineLimitTimeSaleVoListBean.MedicineInfoVoBean medicineInfoVo = item.getMedicineInfoVo();
        ImageUtil.loadRound(mContext, medicineInfoVo.getMedicineHeadUrl(), helper.getView(R.id.img), 4);
        helper.setText(R.id.tv_name, medicineInfoVo.getMedicineName());
        helper.setText(R.id.tv_money, medicineInfoVo.getActPrice());
        helper.setText(R.id.tv_spec, medicineInfoVo.getSpecifications());
    }
}
