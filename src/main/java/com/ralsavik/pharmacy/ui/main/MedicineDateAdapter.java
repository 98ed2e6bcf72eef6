/*
 * Draws one row per medicine file, showing its validity date (or a prompt when there is none) and
 * the file image loaded from its URL. The date and the image are registered as child click
 * targets, so the hosting screen handles those taps.
 */
package com.ralsavik.pharmacy.ui.main;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.utils.ImageUtil;

/**
 * 描述：即将过期的药品资料，每项显示有效期和图片；点有效期选日期，点图片重新上传
 */
public class MedicineDateAdapter extends BaseQuickAdapter<MedicineFileList.MedicineFileVoListBean, BaseViewHolder> {

    public MedicineDateAdapter() {
        super(R.layout.item_medicine_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineFileList.MedicineFileVoListBean item) {
        String date = item.getTermOfValidity();
        // A null or empty date shows the prompt text instead of a label.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(date) ? "请选择有效期" : "有效期至：" + date);
        ImageView ivLicense = helper.getView(R.id.iv_license);
        ImageUtil.loadNormalImage(mContext, item.getFileUrl(), ivLicense);
        // These ids reach the adapter's child click listener rather than the row click listener.
        helper.addOnClickListener(R.id.tv_date);
        helper.addOnClickListener(R.id.iv_license);
    }
}
