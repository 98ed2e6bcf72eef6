/*
 * Shows the given files as a three-column image grid in a dialog at the bottom of the screen.
 * Tapping an image hands its file object to onSureClick and closes the dialog; cancel closes it
 * without a callback. Subclasses supply onSureClick.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.FileTypeBean;
import com.ralsavik.pharmacy.ui.healthmall.adapter.AdapterDialogImg;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加商品时选择一张质检单/批件图片
 */
public abstract class AddGoodsImgDialog extends Dialog {

    private final Context context;
    /**
     * Kept as given and read again on each click, so the positions it maps to depend on the caller
     * not changing this list while the dialog is open.
     */
    private final List<FileTypeBean.MedicineFileVoListBean> list;

    /**
     * 点击某张图片时回调该图片对应的文件，随后关闭
     */
    public abstract void onSureClick(FileTypeBean.MedicineFileVoListBean bean);

    public AddGoodsImgDialog(Context context, List<FileTypeBean.MedicineFileVoListBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_goods_img);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        // The width is set on the window's own attribute object so the dialog spans the full
        // screen width at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        RecyclerView rvImg = findViewById(R.id.rv_img);
        rvImg.setLayoutManager(new GridLayoutManager(context, 3));
        AdapterDialogImg adapter = new AdapterDialogImg();
        rvImg.setAdapter(adapter);
        // URLs are added in list order, so an adapter position is also the index of the matching
        // bean in list.
        List<String> urls = new ArrayList<>();
        for (FileTypeBean.MedicineFileVoListBean bean : list) {
            urls.add(bean.getFileUrl());
        }
        adapter.setNewData(urls);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSureClick(list.get(position));
                // Only one pick is reported per showing, since the dialog closes right after the
                // callback.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
