/*
 * Drives a login screen with two modes, switched by toggling two view groups: account, password
 * and image captcha; or phone number and SMS code. processingLogic shows a privacy dialog on first
 * launch and attaches text watchers that copy each input into a String field. The login handlers
 * build their request bodies from those copied fields, not from the views. init requests
 * permissions and fetches a Base64 image captcha, storing its id in verificationCodeId, which the
 * password login requires. A successful login saves the returned LoginBean through SP, opens the
 * main screen and finishes this activity.
 */
package com.ralsavik.pharmacy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.GetVerificationCodeBean;
import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.PreferencesUtils;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.utils.Utils;
import com.ralsavik.pharmacy.weight.SureCancleClickDialog;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_ver)
    EditText editVer;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.edit_img)
    EditText editImg;
    @BindView(R.id.img_ver)
    ImageView imgVer;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.group_phone)
    Group groupPhone;
    @BindView(R.id.group_pass)
    Group groupPass;

    /**
     * Set only by the captcha response in init, so it is null until the first fetch succeeds, and
     * loginPass stops while it is empty. Each fetch overwrites it with the id of the most recently
     * received captcha.
     */
    private String verificationCodeId;      //验证码id
    /**
     * Copies of the four inputs, written by the TextWatchers in processingLogic; each stays null
     * until its field is first edited.
     */
    private String phoneNumber;
    private String verNumber;
    private String imgNumber;
    private String passNumber;

    /**
     * A 60-second resend countdown that ticks every 1000 ms. Each tick disables tvVer and shows
     * the whole seconds left by integer division; for example, 42750 ms gives "42s". onFinish
     * re-enables the button with a retry label. It is started only from the success callback in
     * tvVer().
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvVer.setEnabled(false);
            tvVer.setText(millisUntilFinished / 1000 + "s");
            tvVer.setTextSize(14);
            tvVer.setTextColor(getResources().getColor(R.color.color_1296db));

        }

        @Override
        public void onFinish() {
            tvVer.setEnabled(true);
            tvVer.setText("重新获取");
            tvVer.setTextSize(14);
            tvVer.setTextColor(getResources().getColor(R.color.color_1296db));
        }
    };

    @Override
    public int layoutID() {
        return R.layout.activity_login;
    }

    /**
     * While isFirstPrivate is true, init waits until the user accepts the dialog. requestData
     * calls init only once the flag is false, so accepting is what triggers the first captcha
     * fetch. The text watchers are attached in both cases.
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        //首次进入时弹出隐私政策提示
        if (PreferencesUtils.isFirstPrivate()) {
            SureCancleClickDialog sureCancleClickDialog = new SureCancleClickDialog(this, "提示",
                    "请您务必审慎阅读、请充分理解服务协议和隐私政策相关内容,包括但不限于:为了向您提供服务及提升服务质量,我们需要收集存储、拨打电话权限。您可阅读《服务协议》和《隐私政策》了解详细信息。如您同意,请点击'同意'接受我们的服务。","暂不使用","同意"

            ) {
                @Override
                public void onClick() {
                }

                @Override
                public void onSureClick() {
                    // Clearing the flag before init means later launches skip this dialog and let
                    // requestData fetch the captcha directly.
                    PreferencesUtils.putFirstPrivate(false);
                    init();

                }

                @Override
                public void onCancelClick() {
                    // Declining leaves the flag set, so the dialog appears again next launch. The
                    // screen closes without requesting permissions or a captcha.
                    PreferencesUtils.putFirstPrivate(true);
                    finish();
                }

                @Override
                public void onYsClick() {
                    IntentManager.goPrivacyAgreementActivity(LoginActivity.this);
                }

                @Override
                public void onUserClick() {
                    IntentManager.goUserPri(LoginActivity.this);
                }
            };
            sureCancleClickDialog.show();

        }

        //账号
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneNumber = editable.toString();
            }
        });
        //图形验证码
        editImg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                imgNumber = editable.toString();
            }
        });
        //密码
        editPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passNumber = editable.toString();
            }
        });
        //验证码
        editVer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verNumber = editable.toString();
            }
        });

    }

    /**
     * 申请权限并获取图形验证码
     */
    private void init() {
        // The permission request and the captcha POST below are issued one after the other. The
        // captcha fetch does not wait for the permission result.
        XXPermissions.with(LoginActivity.this)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant still reaches onGranted and shows a toast instead.
                        if (all) {
                            LogUtils.e("获取权限成功");
                        } else {
                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial. The settings page opened here reports
                        // back through onActivityResult with XXPermissions.REQUEST_CODE.
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                        } else {
                            ToastUtils.showShort("获取权限失败");
                        }
                    }
                });


        // EmptyBody sends no parameters, and the response is parsed into GetVerificationCodeBean
        // before onResult runs.
        HttpUtil.doPost(Constants.Url.GET_VERIFICATION_CODE, new RequestBodyD.EmptyBody(), new HttpResponse(context, GetVerificationCodeBean.class) {
            @Override
            public void onResult(Object data) {
                GetVerificationCodeBean bean = (GetVerificationCodeBean) data;
                //验证码
                byte[] verCode = Base64.decode(bean.getVerificationCodeBase64(), Base64.DEFAULT);
                Glide.with(LoginActivity.this.context).load(verCode).into(imgVer);
                //验证码标识/获取返回的id
                verificationCodeId = bean.getVerificationCodeId();
            }

        });
    }

    @Override
    protected void requestData() {
        // Gating on the privacy flag means both the initial load and the refresh tap in imgVer()
        // do nothing until the dialog has been accepted.
        if (!PreferencesUtils.isFirstPrivate()){
            init();
        }

    }

    /**
     * Both register labels, one per mode, lead to the same registration screen.
     */
    @OnClick({R.id.tv_reg_pass, R.id.tv_reg_phone})
    void register() {
        //注册
        IntentManager.goRegister(this);
    }

    /**
     * editPhone and editVer are shared by both modes; only their hint and input type change. Text
     * typed in one mode therefore survives a switch.
     */
    @OnClick(R.id.tv_switch_pass)
    void switchPass() {
        //切换手机号登录
        groupPass.setVisibility(View.GONE);
        groupPhone.setVisibility(View.VISIBLE);


        // The hint is also passed to Utils.textEmpty by the handlers below, so changing it here
        // changes what they pass.
        editPhone.setHint("请输入您的手机号码");
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        editVer.setInputType(InputType.TYPE_CLASS_PHONE);


    }

    @OnClick(R.id.tv_switch_phone)
    void switchPhone() {
        //切换账号登录
        groupPhone.setVisibility(View.GONE);
        groupPass.setVisibility(View.VISIBLE);

        // Mirrors switchPass: the same two fields switch to plain text input under the account
        // hint.
        editPhone.setHint("请输入您的账号");
        editPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        editVer.setInputType(InputType.TYPE_CLASS_TEXT);


    }

    /**
     * Refreshing goes through requestData, so it also repeats the permission request in init and
     * replaces verificationCodeId with the new captcha's id.
     */
    @OnClick(R.id.img_ver)
    void imgVer() {
        //换一个验证码
        requestData();
    }

    @OnClick(R.id.tv_ver)
    void tvVer() {
        if (Utils.textEmpty(editPhone, editPhone.getHint().toString())) {
            return;
        }
        String phone = editPhone.getText().toString().trim();
        // The check runs on the trimmed text: it must start with '1' and be exactly 11 characters.
        // For example, " 12345678901 " passes after trimming, while a 10-character "1234567890" is
        // rejected.
        if (phone.startsWith("1") && phone.length() == 11) {

        } else {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        //获取验证码
        LvRequestBody.BodyPhone bodyPhone = new LvRequestBody.BodyPhone();
        bodyPhone.setPhone(phone);
        // The response has no bean class because only success matters. The countdown starts only
        // after the server accepts, so a failed request leaves tvVer enabled for another try.
        HttpUtil.doPost(Constants.Url.PHONE_VER, bodyPhone, new HttpResponse(LoginActivity.this) {

            @Override
            public void onResult(Object data) {
                //进行60秒倒计时
                timer.start();
            }
        });
    }

    @OnClick(R.id.tv_login_pass)
    void loginPass() {
        //账号验证密码登录

        if (Utils.textEmpty(editPhone, editPhone.getHint().toString())) {
            return;
        }

        if (Utils.textEmpty(editImg, editImg.getHint().toString())) {
            return;
        }

        if (Utils.textEmpty(editPass, editPass.getHint().toString())) {
            return;
        }

        if (TextUtils.isEmpty(verificationCodeId)) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        // Only the password login carries verificationCodeId, which ties the typed captcha to the
        // image the server issued.
        RequestBodyD.LoginBody loginBody = new RequestBodyD.LoginBody();
        loginBody.setAccount(phoneNumber);
        loginBody.setVerificationCodeId(verificationCodeId);
        loginBody.setPassword(passNumber);
        loginBody.setVerificationCode(imgNumber);
        HttpUtil.doPost(Constants.Url.ACCOUNT_LOGIN, loginBody, new HttpResponse(context, LoginBean.class) {

            @Override
            public void onResult(Object data) {
                LoginBean value = (LoginBean) data;
                // Saving the user info first means the main screen can read it. finish() then
                // removes login from the back stack.
                SP.saveUserInfo(value);
                IntentManager.goMain(LoginActivity.this.context);
                finish();


            }

        });

    }

    @OnClick(R.id.tv_login_phone)
    void loginPhone() {

        //验证码登录
        if (Utils.textEmpty(editPhone, editPhone.getHint().toString())) {
            return;
        }
        // Unlike tvVer(), this check uses the untrimmed text. For example, "12345678901 " has
        // length 12 and fails here even though tvVer() accepted it.
        if (!editPhone.getText().toString().startsWith("1") || editPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("请输入正确的手机号码");

            return;
        }
        if (Utils.textEmpty(editVer, editVer.getHint().toString())) {
            return;
        }

        // Phone login sends only the number and SMS code copied by the watchers; no captcha id is
        // involved.
        LvRequestBody.BodyLoginPhone bodyLoginPhone = new LvRequestBody.BodyLoginPhone();
        bodyLoginPhone.setPhone(phoneNumber);
        bodyLoginPhone.setVerificationCode(verNumber);
        HttpUtil.doPost(Constants.Url.LOGIN_PHONE, bodyLoginPhone, new HttpResponse(context, LoginBean.class) {

            @Override
            public void onResult(Object data) {
                LoginBean value = (LoginBean) data;
                SP.saveUserInfo(value);
                IntentManager.goMain(LoginActivity.this.context);
                finish();
            }

        });

    }

    @OnClick(R.id.tv_forget_pass)
    void pass() {
        //忘记密码
        IntentManager.goForgetPass(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown callbacks from touching tvVer after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RECORD_AUDIO and CAMERA are checked here, so the toast reflects those two
        // permissions and ignores the storage permission.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGrantedPermission(this, Permission.RECORD_AUDIO)
                    && XXPermissions.isGrantedPermission(this, Permission.CAMERA)) {
                ToastUtils.showShort("用户已经在权限设置页授予了权限");
            } else {
                ToastUtils.showShort("用户没有在权限设置页授予权限");
            }
        }
    }
}
