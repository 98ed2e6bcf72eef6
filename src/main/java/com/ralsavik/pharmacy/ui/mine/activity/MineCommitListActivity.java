/*
 * Reuses the evaluation list screen for the user's own evaluations, changing only the title and
 * adding an empty view.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.ui.healthmall.activity.EvaluateListActivity;

/**
 * 我的评价：评价列表不带 companyId，由服务端按当前用户取（公司：收到的评价；药店：自己写的评价）
 */
public class MineCommitListActivity extends EvaluateListActivity {

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        super.processingLogic(savedInstanceState);
        setTitle("我的评价");
        // Relies on rv already having a BaseQuickAdapter once super.processingLogic returns; the
        // cast below depends on it.
        RecyclerView rv = findViewById(R.id.rv);
        ((BaseQuickAdapter) rv.getAdapter()).setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));
    }
}
