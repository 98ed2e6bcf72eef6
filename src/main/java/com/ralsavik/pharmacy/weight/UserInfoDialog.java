/*
 * A dialog at the bottom of the screen for editing the current user's name and business-license
 * image, prefilled from the stored user info. Tapping the image calls the abstract chooseImg, and
 * the subclass passes the chosen image's URL back through setImg, which replaces businessLicense
 * and reloads the preview. Confirm posts the name and the license together. On success it clears
 * stored user data, finishes the update and main screens, and opens login.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UpdateUserInfoActivity;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public abstract class UserInfoDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;

    private final Context context;
    /**
     * URL of the license image. It starts from the stored user info, is replaced by setImg, and
     * sure refuses to submit while it is empty.
     */
    private String businessLicense;


    public abstract void chooseImg();

    public UserInfoDialog(Context context) {
        super(context);
        this.context = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_userinfo);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;


        // With no stored user, the fields stay blank and businessLicense stays null, so sure will
        // ask for an upload.
        LoginBean.SysUserVoBean userInfo = SP.getUserInfo();
        if (userInfo == null)
            return;
        businessLicense = userInfo.getBusinessLicense();
        ImageUtil.loadNormalImage(context, businessLicense, ivImg1);
        etName.setText(userInfo.getName());

    }

    @OnClick(R.id.tv_sure)
    void sure() {
        // The name is checked before the license, and only the first missing item is reported.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastShortMessage("请输入用户名称");

        } else if (TextUtils.isEmpty(businessLicense)) {
            ToastUtil.toastShortMessage("请上传营业执照");
        } else {

            // Sent only when both values are non-empty; only onResult is overridden, so this class
            // does nothing when the request fails.
            HttpUtil.doPost(Constants.Url.updateSysUserByBusinessLicense, new RequestBodyD.UpdateUserInfoBody(name,businessLicense), new HttpResponse(context) {

                @Override
                public void onResult(Object bean) {
                    // Dismissed first, then the session is cleared and the app moves to login.
                    UserInfoDialog.this.dismiss();
                    ToastUtil.toastShortMessage("设置成功");
                    // Force a fresh login so the updated profile is reloaded
                    SP.clearUserSharedPreferences();
                    // Finishing both screens removes them from the back stack before the login
                    // screen opens.
                    ActivityUtils.finishActivity(UpdateUserInfoActivity.class);
                    ActivityUtils.finishActivity(MainActivity.class);
                    IntentManager.goLogin(UserInfoDialog.this.context);
                }
            });



        }
    }

    /**
     * Besides onCreate, this is the only place businessLicense changes, so a chosen image counts
     * as uploaded for sure's check.
     */
    public void setImg(String url) {
        businessLicense = url;
        ImageUtil.loadNormalImage(context, businessLicense, ivImg1);

    }


    @OnClick(R.id.iv_img1)
    void img1() {
        chooseImg();
    }


}
