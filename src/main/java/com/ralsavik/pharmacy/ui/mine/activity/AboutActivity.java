/*
 * Shows the about screen, titling it and filling the version label with the app's version name
 * prefixed by V; for example, version name 2.1.0 shows as V2.1.0.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("关于我们");
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public int layoutID() {
        return R.layout.activity_about;
    }

    /**
     * Nothing is fetched for this screen.
     */
    @Override
    protected void requestData() {

    }
}
