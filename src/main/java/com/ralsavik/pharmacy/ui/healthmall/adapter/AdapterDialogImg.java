/*
 * Loads each image address string in the list into the single image view of an item_dialog_img
 * row, using ImageUtil's plain loader with the base adapter's mContext.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.utils.ImageUtil;

public class AdapterDialogImg extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdapterDialogImg() {
        super(R.layout.item_dialog_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageUtil.loadNormalImage(mContext, item, imageView);
    }
}
