/*
 * Puts the PDFView from the activity's layout into its pdf field and clears it again on unbind. A
 * repeated unbind throws.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralsavik.pharmacy.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
    private PrivacyAgreementActivity target;

    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity activity) {
        // The decor view covers the whole window, so the id is found wherever it sits in the
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
        this.target = target;

        // Throws if the layout has no pdf view or it is not a PDFView.
        target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf'", PDFView.class);
    }


    @Override
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field is cleared, so a second unbind stops at the check above.
        this.target = null;
        target.pdf = null;
    }
}
