/*
 * Dialog that lists the items of a caller-supplied adapter vertically at the bottom of the window.
 * It differs from LogisticsDialog only in its layout and gravity. The adapter is kept from
 * construction and attached in onCreate, after the content view is set and bound.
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

public class SingleChooseListDialog extends Dialog {
    private final Context context;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private final BaseQuickAdapter adapter;

    public SingleChooseListDialog(Context context, BaseQuickAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because window features are fixed once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.dialog_category);
        ButterKnife.bind(this);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        rvCategory.setLayoutManager(new LinearLayoutManager(context));
        // Any selection handling belongs to the adapter, and the dialog only attaches it.
        rvCategory.setAdapter(adapter);
    }
}
