/*
 * ButterKnife view binder for UpdateStockActivity. The constructor finds tvName, etStock and the
 * tv_commit button under the given root. It sends button clicks through a
 * DebouncingOnClickListener to commit(). unbind() clears those references and the listener.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class UpdateStockActivity_ViewBinding implements Unbinder {
    private UpdateStockActivity target;

    private View viewTvCommit;

    public UpdateStockActivity_ViewBinding(UpdateStockActivity target) {
        // Uses the window's decor view as root, so it must run after the activity has set its
        // content layout, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateStockActivity_ViewBinding(final UpdateStockActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description when the id is missing or the
        // view has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        viewTvCommit = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not post two
        // updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateStockActivity target = this.target;
        // A second unbind() throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etStock = null;

        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
