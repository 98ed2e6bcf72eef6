/*
 * Shows a centered confirm/cancel dialog whose title, description and two button labels come from
 * the constructors. A subclass must supply onSureClick and may override onCancelClick. onCreate
 * applies only non-empty strings, so any text left null or empty keeps the layout's default. Each
 * button runs its hook first and then dismisses the dialog.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavik.pharmacy.R;

public abstract class SureCancelDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * These four stay null when a shorter constructor is used.
     */
    private String title;
    private String des;
    private String left;
    private String right;

    /**
     * Does nothing by default; override it to react to the cancel button.
     */
    public void onCancelClick() {
    }



    public SureCancelDialog(Context context) {
        super(context);

    }

    public SureCancelDialog(Context context, String title, String des) {
        super(context);
        this.title=title;
        this.des=des;

    }

    public SureCancelDialog(Context context, String title, String des, String left, String right) {
        super(context);
        this.title=title;
        this.des=des;
        this.left=left;
        this.right=right;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancle);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Each check is independent, so passing only title and des leaves both button labels as
        // the layout defines them.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }if (!TextUtils.isEmpty(des)) {
            tvDes.setText(des);
        }if (!TextUtils.isEmpty(left)) {
            tvCancel.setText(left);
        }if (!TextUtils.isEmpty(right)) {
            tvSure.setText(right);
        }
    }




    @OnClick(R.id.tv_sure)
    void sure() {
        // The hook runs before dismiss, while the dialog is still showing.
        onSureClick();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void close() {
        onCancelClick();
        dismiss();
    }

    public  abstract void onSureClick();

}
