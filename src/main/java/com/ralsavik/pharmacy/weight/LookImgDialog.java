/*
 * Bottom-anchored dialog that previews three images from a caller-supplied list and reports the
 * confirm click to a subclass. onCreate binds the layout and loads the first three URLs into the
 * three ImageViews. The confirm click calls onSureClick and then dismisses the dialog.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.utils.ImageUtil;

import java.util.List;

public abstract class LookImgDialog extends Dialog {
    private final Context context;
    private final List<String> listImg;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;

    /**
     * listImg must hold at least three entries by the time the dialog is shown. onCreate reads
     * indexes 0 to 2, and get throws IndexOutOfBoundsException if the list is shorter. Any entries
     * after the third are ignored.
     */
    public LookImgDialog(Context context, List<String> listImg) {
        super(context);
        this.context = context;
        this.listImg = listImg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.dialog_img);
        ButterKnife.bind(this);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        ImageUtil.loadNormalImage(context, listImg.get(0), ivImg1);
        ImageUtil.loadNormalImage(context, listImg.get(1), ivImg2);
        ImageUtil.loadNormalImage(context, listImg.get(2), ivImg3);
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        // The callback runs while the dialog is still showing, and dismissal follows.
        onSureClick();
        dismiss();
    }

    public abstract void onSureClick();
}
