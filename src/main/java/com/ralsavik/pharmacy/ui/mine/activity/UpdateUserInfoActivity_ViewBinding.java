/*
 * Connects UpdateUserInfoActivity to its layout. The constructor looks up tv_postman, stores it in
 * the activity's tvPostman field and sends its clicks to postman(). Clicks on tv_info go to
 * info(), and no field is kept for that view. Both views are held here so unbind() can detach
 * their listeners and clear the field, and unbind() may run only once per binding.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    private UpdateUserInfoActivity target;
    private View viewc21, viewb0b;

    /**
     * Searches the whole window, using its decor view as the root, so the activity's content must
     * already be set; a missing view makes the lookup throw.
     */
    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_postman, "field 'tvPostman' and method 'postman'");
        target.tvPostman = Utils.castView(view, R.id.tv_postman, "field 'tvPostman'", TextView.class);
        viewc21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postman();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'info'");
        viewb0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.info();
            }
        });
    }


    @Override
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // A second unbind() throws here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPostman = null;

        viewc21.setOnClickListener(null);
        viewc21 = null;
        viewb0b.setOnClickListener(null);
        viewb0b = null;
    }
}
