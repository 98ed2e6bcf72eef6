/*
 * Wires five rows of the settings page to one onClick that dispatches by view id. Four rows open
 * other pages through IntentManager. The logout row asks for confirmation before logout clears the
 * stored user data and restarts at the login page.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.SureCancelDialog;

/**
 * 描述：设置：投诉建议、协议、关于我们、退出登录（个人资料只从我的页的用户栏进入，修改后 UserInfoDialog 只关闭个人资料页和主页）
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int layoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("设置");
        // Every id here must exist in activity_setting. findViewById returns null for a missing
        // id, and the call below would then throw NullPointerException.
        int[] ids = {R.id.tv_feedback, R.id.tv_privacy, R.id.tv_user_pri, R.id.tv_about, R.id.tv_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onClick(View v) {
        // Only the five ids registered above reach this method, and each has its own case.
        switch (v.getId()) {
            case R.id.tv_feedback:
                IntentManager.goFeedBackActivity(context);
                break;
            case R.id.tv_privacy:
                IntentManager.goPrivacyAgreementActivity(context);
                break;
            case R.id.tv_user_pri:
                IntentManager.goUserPri(context);
                break;
            case R.id.tv_about:
                IntentManager.goAboutActivity(context);
                break;
            case R.id.tv_logout:
                // logout runs only from onSureClick, so the user stays signed in unless the
                // confirm button of this dialog is pressed.
                new SureCancelDialog(context, "提示", "确定退出登录吗？") {
                    @Override
                    public void onSureClick() {
                        logout();
                    }
                }.show();
                break;
        }
    }

    /**
     * 退出登录：与登录失效时一样，清除用户信息、关闭所有页面后进入登录
     */
    private void logout() {
        // Stored user data is cleared before pages close and login opens, so the login page starts
        // without the old user's saved data.
        SP.clearUserSharedPreferences();
        // Every open activity is finished before goLogin starts the login page, so the login page
        // is not among those closed.
        ActivityUtils.finishAllActivities();
        IntentManager.goLogin(context);
    }
}
