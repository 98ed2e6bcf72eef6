/*
 * Finds the reason EditText and stores it in the activity's field, and hooks tv_commit's click to
 * commit without giving it a field. The saved view lets unbind detach the listener, and a second
 * unbind throws.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

/**
 * Binds RefuseReturnActivity's reason input and wires the title-bar tv_commit to commit();
 * unbind() reverses both.
 */
public class RefuseReturnActivity_ViewBinding implements Unbinder {
    private RefuseReturnActivity target;

    /**
     * Holds tv_commit for unbind, because the activity has no field for this view.
     */
    private View tvCommitView;

    public RefuseReturnActivity_ViewBinding(RefuseReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefuseReturnActivity_ViewBinding(final RefuseReturnActivity target, View source) {
        this.target = target;

        View view;
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        // Looked up without a cast. The view only needs a click listener, so any View type works.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        tvCommitView = view;
        // Debounced, so a second tap that arrives before the posted re-enable has run does not
        // submit the refusal twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        RefuseReturnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeat call reaches the throw instead of calling
        // setOnClickListener on a nulled view.
        this.target = null;

        target.etReason = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
