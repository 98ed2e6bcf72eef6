package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommitListActivity_ViewBinding implements Unbinder {
    private MineCommitListActivity target;

    public MineCommitListActivity_ViewBinding(MineCommitListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineCommitListActivity_ViewBinding(MineCommitListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineCommitListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.sm = null;
    }
}
