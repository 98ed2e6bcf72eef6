/*
 * Fragment counterpart of the screen base: onCreateView inflates the layout, binds views to that
 * root and then runs the subclass's setup and loading. Both run again whenever the view is
 * rebuilt, for example when the fragment returns from the back stack. The binding lives only as
 * long as the view and is released in onDestroyView.
 */
package com.ralsavik.pharmacy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描述：Fragment 基类
 * onCreateView 依次：加载 layoutId() → ButterKnife 绑定 → processingLogic() → requestData()，
 * onDestroyView 时解绑。EventBus 由需要的页面自己注册。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, taken each time the view is created; getActivity gives null if the
     * fragment is not attached at that moment.
     */
    protected Context context;
    private Unbinder unbinder;

    /**
     * 页面布局
     */
    protected abstract int layoutId();

    /**
     * 初始化页面
     */
    protected abstract void processingLogic(Bundle savedInstanceState);

    /**
     * 请求数据
     */
    protected abstract void requestData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        processingLogic(savedInstanceState);
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a rebuilt view gets a fresh binding and the old views are not held.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
