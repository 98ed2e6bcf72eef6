/*
 * Inflates the activity_forget_pass layout and leaves both the setup and data-request hooks empty,
 * adding no behaviour beyond BaseActivity.
 */
package com.ralsavik.pharmacy.ui.login;

import android.os.Bundle;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;

public class ForgetPassActivity extends BaseActivity {

    @Override
    public int layoutID() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

}
