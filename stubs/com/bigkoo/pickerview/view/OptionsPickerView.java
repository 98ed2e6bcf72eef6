// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.view.OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 一到三级联动的选项选择器：第二级显示 options2Items.get(第一级下标)，
 * 第三级显示 options3Items.get(第一级下标).get(第二级下标)。每项显示它的 toString()。
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final Wheel wheel1;
    private final Wheel wheel2;
    private final Wheel wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        // 第一级变了，第二、三级换成它下面的内容；第二级变了，第三级跟着换
        wheel1.onChanged = new Runnable() {
            @Override
            public void run() {
                updateWheel2(0);
                updateWheel3(0);
            }
        };
        wheel2.onChanged = new Runnable() {
            @Override
            public void run() {
                updateWheel3(0);
            }
        };
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelValues(wheel1, toTexts(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        updateWheel2(0);
        updateWheel3(0);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    private void updateWheel2(int selected) {
        if (options2Items == null) return;
        setWheelValues(wheel2, toTexts(itemAt(options2Items, index1())), selected);
    }

    private void updateWheel3(int selected) {
        if (options3Items == null) return;
        setWheelValues(wheel3, toTexts(itemAt(itemAt(options3Items, index1()), index2())), selected);
    }

    private int index1() {
        return clamp(wheel1.getValue(), options1Items);
    }

    private int index2() {
        if (options2Items == null) return 0;
        return clamp(wheel2.getValue(), itemAt(options2Items, index1()));
    }

    private int index3() {
        if (options3Items == null) return 0;
        return clamp(wheel3.getValue(), itemAt(itemAt(options3Items, index1()), index2()));
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(index1(), index2(), index3(), v);
        }
    }

    private static int clamp(int value, List<?> list) {
        if (list == null || list.isEmpty()) return 0;
        return Math.max(0, Math.min(value, list.size() - 1));
    }

    private static <E> E itemAt(List<E> list, int index) {
        if (list == null || index >= list.size()) return null;
        return list.get(index);
    }

    private static String[] toTexts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Text is always String.valueOf(item); Android-PickerView uses getPickerViewText() for
            // items implementing its IPickerViewData and toString() otherwise.
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }
}
