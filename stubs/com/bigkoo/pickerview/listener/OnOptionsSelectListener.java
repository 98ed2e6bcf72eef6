// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.listener.OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * 点“确定”时回调三级各自选中的下标，没有的那一级为 0；v 是“确定”按钮。
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
