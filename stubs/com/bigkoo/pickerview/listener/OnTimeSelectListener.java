// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * 点“确定”时回调选中的时间；没显示的那几列保持打开选择器时的值。v 是“确定”按钮。
     */
    void onTimeSelect(Date date, View v);
}
