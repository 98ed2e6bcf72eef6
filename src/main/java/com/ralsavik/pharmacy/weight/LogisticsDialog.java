/*
 * Dialog that shows the items of a caller-supplied adapter in a vertical list, centred in the
 * window. The adapter is stored at construction and attached only in onCreate. By then the layout
 * has been set and bound, so the RecyclerView exists when the adapter is attached.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;

public class LogisticsDialog extends Dialog {
    private final Context context;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private final BaseQuickAdapter adapter;

    public LogisticsDialog(Context context, BaseQuickAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.dialog_logistics);
        ButterKnife.bind(this);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // LinearLayoutManager lays out a vertical list by default. The dialog does not fill or
        // watch the adapter, so data changes go through the caller's own reference to it.
        rvCategory.setLayoutManager(new LinearLayoutManager(context));
        rvCategory.setAdapter(adapter);
    }
}
