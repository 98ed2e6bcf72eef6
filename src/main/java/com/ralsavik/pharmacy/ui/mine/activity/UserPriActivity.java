/*
 * Displays a PDF bundled in the app's assets in a PDFView under the 服务协议 title; nothing is
 * fetched, so requestData is empty.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;

/**
 * 服务协议：shows the bundled assets/user_agreement.pdf. Opened from the first-run agreement
 * dialog (LoginActivity, 《服务协议》).
 */
public class UserPriActivity extends BaseActivity {
    @BindView(R.id.pdf)
    PDFView pdf;

    @Override
    public int layoutID() {
        return R.layout.activity_user_pri;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("服务协议");
        // fromAsset reads from the assets folder, so the name must match the bundled file exactly;
        // load() starts rendering into the bound view.
        pdf.fromAsset("user_agreement.pdf").load();
    }

    @Override
    protected void requestData() {

    }
}
