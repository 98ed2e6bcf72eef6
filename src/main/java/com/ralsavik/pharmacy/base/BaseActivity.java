/*
 * Gives each screen a fixed startup and teardown: a subclass supplies its layout id, its setup and
 * its data loading, and onCreate runs them once, after the layout is set and the views are bound.
 * Whether the screen joins EventBus is decided by scanning its class chain for @Subscribe methods,
 * and onDestroy undoes both the registration and the view binding. The title bar helpers look
 * their views up on each call and do nothing when the layout lacks them.
 */
package com.ralsavik.pharmacy.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.ralsavik.pharmacy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描述：Activity 基类
 * onCreate 依次：setContentView(layoutID()) → ButterKnife 绑定 → context → initBar() →
 * processingLogic() → requestData()。
 * 标题栏（title_bar：iv_back 返回，tv_title 标题，tv_commit 右侧按钮）不是每个布局都有，用到时先判空。
 * 声明了 @Subscribe 方法的页面由这里注册 EventBus，onDestroy 时注销。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before processingLogic runs, so subclasses can use it in setup and
     * loading; it is null before that.
     */
    protected Activity context;
    /**
     * The binding returned by ButterKnife.bind, released and cleared in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * 页面布局
     */
    public abstract int layoutID();

    /**
     * 初始化页面
     */
    public abstract void processingLogic(Bundle savedInstanceState);

    /**
     * 请求数据
     */
    protected abstract void requestData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutID());
        // The back button is optional: when the layout has no iv_back nothing is wired, and
        // otherwise a tap on it finishes this screen.
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding has to come after setContentView, because ButterKnife looks up views in the
        // layout that has just been set.
        unbinder = ButterKnife.bind(this);
        context = this;
        initBar();
        // The isRegistered check avoids a second register call for the same object, which EventBus
        // rejects with an exception.
        if (hasSubscribe() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Setup runs before loading, so requestData can rely on what processingLogic prepared.
        processingLogic(savedInstanceState);
        requestData();
    }

    /**
     * 状态栏：白底深色文字
     */
    protected void initBar() {
        // Subclasses may override initBar; onCreate calls it after binding and before setup.
        getWindow().setStatusBarColor(Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * 标题栏标题
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 标题栏右侧按钮的文字，为空时隐藏按钮
     */
    public void setCommit(String text) {
        TextView tvCommit = findViewById(R.id.tv_commit);
        if (tvCommit != null) {
            tvCommit.setText(text);
            // Null or empty text hides the button: setCommit("") makes it GONE, while
            // setCommit("Save") shows it with that text.
            tvCommit.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 页面（或它到 BaseActivity 之间的父类）是否声明了 @Subscribe 方法。
     * EventBus 注册没有 @Subscribe 方法的对象会抛异常。
     */
    private boolean hasSubscribe() {
        Class<?> clazz = getClass();
        // Walks from the concrete class up to, but not including, BaseActivity; getDeclaredMethods
        // sees private methods but not inherited ones, hence the loop. For Detail extends Mid
        // extends BaseActivity with @Subscribe only in Mid, the pass over Detail finds nothing and
        // the pass over Mid returns true.
        while (clazz != null && clazz != BaseActivity.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because screens without @Subscribe methods were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Guards against a second unbind and drops the reference to the old views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
