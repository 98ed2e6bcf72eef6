/*
 * Lets the user type a cart quantity in a centred dialog, pre-filled with the current count. The
 * value reaches the subclass only after it is checked to be a positive whole number.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;

/**
 * 描述：购物车手动输入商品数量
 */
public abstract class ChangeCartCountDialog extends Dialog {

    private EditText etCount;

    /**
     * Initial text for the field; null leaves the field empty.
     */
    private String count;

    /**
     * 数量只在输入为正整数时回调
     */
    public abstract void onSureClick(String count);

    public ChangeCartCountDialog(Context context, String count) {
        super(context);
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_cart_count);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        etCount = findViewById(R.id.et_count);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        if (count != null) {
            etCount.setText(count);
            // Moves the cursor to the end of the pre-filled number.
            etCount.setSelection(etCount.getText().length());
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    private void sure() {
        String text = etCount.getText().toString().trim();
        int number;
        try {
            // Empty text, non-digits, decimals and values beyond int range all throw here and
            // become 0, which the check below rejects.
            number = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number <= 0) {
            ToastUtils.showShort("请输入正确的数量");
            return;
        }
        // Passes on the parsed value rather than the raw text, so "007" is reported as "7"; "-3"
        // or "0" shows the toast and keeps the dialog open.
        onSureClick(String.valueOf(number));
        dismiss();
    }
}
