/*
 * Shows the splash layout for two seconds, then opens the login screen when no token is stored or
 * the main screen otherwise, and closes itself.
 */
package com.ralsavik.pharmacy.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Assigned in processingLogic and disposed in onDestroy, so processingLogic is expected to run
     * before the activity is destroyed.
     */
    private Disposable timer;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        timer = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // TextUtils.isEmpty treats both null and "" as empty, so a token
                                // that was never saved also leads to login.
                                if (TextUtils.isEmpty(SP.getToken())) {
                                    IntentManager.goLogin(context);
                                } else {
                                    IntentManager.goMainActivity(context);
                                }
                                // Finishing after either route keeps the splash off the back
                                // stack, so Back from the next screen does not return here.
                                finish();
                            }
                        });
    }

    @Override
    public int layoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the two seconds are up routes nowhere.
        timer.dispose();
    }


}
