/*
 * A confirm/cancel dialog like the plain variant, but not cancelable, and with three more tap
 * targets: the description text, the user view and the ys view. Subclasses must implement all five
 * hooks. The sure and cancel hooks are each followed by dismiss. The description, user and ys
 * hooks leave the dialog open, so the user can still confirm or cancel afterwards.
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

public abstract class SureCancleClickDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private String title;
    private String des;
    private String left;
    private String right;

    /**
     * Abstract here, unlike in the plain variant, so every subclass must handle cancel.
     */
    public abstract void onCancelClick();




    public SureCancleClickDialog(Context context) {
        super(context);

    }

    public SureCancleClickDialog(Context context, String title, String des) {
        super(context);
        this.title = title;
        this.des = des;

    }

    public SureCancleClickDialog(Context context, String title, String des, String left, String right) {
        super(context);
        this.title = title;
        this.des = des;
        this.left = left;
        this.right = right;

    }

    /**
     * Runs when the description text is tapped; the dialog stays open.
     */
    public abstract void onClick();

    public abstract void onUserClick();

    public abstract void onYsClick();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancle_click);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The back key and touches outside no longer close it, so the user can only close it with
        // the two buttons, each of which runs its hook first.
        setCancelable(false);
        // Only non-empty strings replace the layout's text; null or empty values keep the
        // defaults.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(des)) {
            tvDes.setText(des);
        }
        if (!TextUtils.isEmpty(left)) {
            tvCancel.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            tvSure.setText(right);
        }
    }


    @OnClick(R.id.tv_sure)
    void sure() {
        onSureClick();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void close() {
        onCancelClick();
        dismiss();
    }

    @OnClick(R.id.tv_des)
    void des() {
        onClick();
    }

    @OnClick(R.id.tv_user)
    void user() {
        onUserClick();
    }

    @OnClick(R.id.tv_ys)
    void ys() {
        onYsClick();
    }

    public abstract void onSureClick();

}
