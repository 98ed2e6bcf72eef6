// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.view.TimePickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器：年（1900-2100）、月、日、时、分、秒六列，type 决定显示哪几列，
 * 初始为建好选择器时的当前时间。点“确定”回调选中的 Date，没显示的列保持初始值。
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final Calendar initial = Calendar.getInstance();
    private final Wheel[] wheels = new Wheel[6];
    private final boolean[] type;

    /**
     * The listener, the six column flags and the six unit labels come straight through this
     * constructor, whereas the library's TimePickerView is built from the options collected by
     * TimePickerBuilder.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels) {
        super(context);
        this.listener = listener;
        this.type = type;
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, initial.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {initial.get(Calendar.YEAR), initial.get(Calendar.MONTH) + 1, initial.get(Calendar.DAY_OF_MONTH),
                initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), initial.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(labels[i]);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(value[i]);
            if (!type[i]) {
                // 不显示的列连同它的单位一起隐藏
                wheels[i].setVisibility(View.GONE);
                int labelIndex = wheelsView.indexOfChild(wheels[i]) + 1;
                if (labelIndex < wheelsView.getChildCount()) {
                    wheelsView.getChildAt(labelIndex).setVisibility(View.GONE);
                }
            }
        }
        // 年、月变了，日的范围跟着变
        Runnable dayUpdater = new Runnable() {
            @Override
            public void run() {
                wheels[2].setMaxValue(daysOfMonth());
            }
        };
        wheels[0].onChanged = dayUpdater;
        wheels[1].onChanged = dayUpdater;
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    void onSubmit(View v) {
        Calendar c = (Calendar) initial.clone();
        int year = type[0] ? wheels[0].getValue() : initial.get(Calendar.YEAR);
        int month = type[1] ? wheels[1].getValue() - 1 : initial.get(Calendar.MONTH);
        int day = type[2] ? wheels[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (type[3]) c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        if (type[4]) c.set(Calendar.MINUTE, wheels[4].getValue());
        if (type[5]) c.set(Calendar.SECOND, wheels[5].getValue());
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), v);
        }
    }
}
