package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;

/**
 * 隐私政策：shows the bundled assets/privacy_policy.pdf, the same way UserPriActivity shows the
 * service agreement. Opened from the first-run agreement dialog (LoginActivity, 《隐私政策》).
 */
public class PrivacyAgreementActivity extends BaseActivity {
    @BindView(R.id.pdf)
    PDFView pdf;

    @Override
    public int layoutID() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("隐私政策");
        pdf.fromAsset("privacy_policy.pdf").load();
    }

    @Override
    protected void requestData() {

    }
}
