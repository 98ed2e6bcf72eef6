// Stand-in for Android-PickerView 4.x (not served by any registry here): com.bigkoo.pickerview.builder.OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 这里的选择器总是以对话框的形式盖在当前界面上，传入的容器不用。
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        // Android-PickerView attaches the picker inside this container instead of the activity's
        // decor view.
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener);
    }
}
