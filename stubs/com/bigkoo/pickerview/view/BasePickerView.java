// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.view.BasePickerView.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 选择器的公共部分：底部弹出的对话框，顶部一行“取消 / 标题 / 确定”，下面一排滚轮（NumberPicker）。
 * 点“确定”先回调选中结果再关闭，点“取消”直接关闭。对话框只建一次，可以反复 show()。
 */
public abstract class BasePickerView {

    protected final Context context;
    final LinearLayout rootView;
    final LinearLayout wheelsView;
    final TextView tvTitle;
    private Dialog dialog;

    BasePickerView(Context context) {
        this.context = context;
        int pad = dp(12);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);

        TextView btnCancel = new TextView(context);
        btnCancel.setText("取消");
        btnCancel.setTextSize(16);
        btnCancel.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);

        TextView btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        btnSubmit.setTextSize(16);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });

        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsView = new LinearLayout(context);
        wheelsView.setOrientation(LinearLayout.HORIZONTAL);
        wheelsView.setGravity(Gravity.CENTER);
        wheelsView.setPadding(pad, pad, pad, pad);

        rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点“确定”时由子类把选中结果交给监听器。
     */
    abstract void onSubmit(View v);

    /**
     * Always shown in a Dialog pinned to the bottom; Android-PickerView by default adds the picker
     * to the activity's decor view with a slide animation and uses a Dialog only in dialog mode.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /**
     * Package-private here, while Android-PickerView's dismiss() is public, so callers outside
     * this package cannot close the picker.
     */
    void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    Wheel addWheel(String label) {
        Wheel picker = new Wheel(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        wheelsView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView tvLabel = new TextView(context);
            tvLabel.setText(label);
            tvLabel.setTextColor(Color.BLACK);
            wheelsView.addView(tvLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return picker;
    }

    /**
     * 用一组文字换掉滚轮的内容，选中项保持在 selected（超出范围时取最后一项）。
     * 空列表显示为一个空白项，下标 0。
     */
    static void setWheelValues(NumberPicker picker, String[] values, int selected) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    /**
     * 滚轮：不论是用户滑动还是代码 setValue 改了选中项，都会调用 onChanged（用于联动）。
     */
    static class Wheel extends NumberPicker {

        Runnable onChanged;

        Wheel(Context context) {
            super(context);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (onChanged != null) onChanged.run();
                }
            });
        }

        /**
         * Platform NumberPicker.setValue does not notify its OnValueChangeListener; this override
         * does, so linked wheels also refresh after code changes a value.
         */
        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (old != getValue() && onChanged != null) onChanged.run();
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
