/*
 * Lets a user edit their profile. One entry opens a dialog for name and business licence; a second
 * entry, for a company account only, edits the postage note. The company flag is read once when
 * the activity is built. It decides both whether the postage row shows and whether requestData
 * fetches the stored note. Picking a licence goes chooseImg, then the picture picker, then
 * onActivityResult, then upload. upload fetches the OSS bucket info once and caches it, uploads
 * the file and hands the remote path back to the open dialog.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.OssBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.OssManager;
import com.ralsavik.pharmacy.utils.SP;
import com.ralsavik.pharmacy.weight.UserInfoDialog;

import java.util.List;

/**
 * 修改资料。info() opens UserInfoDialog (name + business licence; the dialog submits them itself,
 * then clears the session and goes to login). postman() edits the company's postage text (快递说明),
 * which goods details show; pharmacies do not see that entry.
 */
public class UpdateUserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_postman)
    TextView tvPostman;

    /**
     * Request code of the licence picker; the result arrives in onActivityResult.
     */
    private static final int CHOOSE_LICENSE = 188;

    /**
     * The dialog opened by the latest info() call; upload results are sent to it, and it stays
     * null until the first tap.
     */
    private UserInfoDialog userInfoDialog;
    /**
     * Cached after the first OSS_PATH reply, so later uploads in this activity skip that request.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;
    /**
     * The postage text currently stored on the server, "" until getSysUserVo answers.
     */
    private String postageDesc = "";
    /**
     * Read once when the activity is constructed; a change of account type only shows up in a new
     * instance.
     */
    private boolean company = SP.isCompany();

    @Override
    public int layoutID() {
        return R.layout.activity_update_user_info;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("修改资料");
        // 快递说明只对医药公司有意义
        tvPostman.setVisibility(company ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void requestData() {
        // A pharmacy has no postage row, so nothing is fetched and postageDesc stays "".
        if (!company) {
            return;
        }
        // Reads the current postage text from the server's copy of the profile.
        HttpUtil.doPost(Constants.Url.getSysUserVo, new LvRequestBody.EmptyBody(), new HttpResponse(context, LoginBean.class) {
            @Override
            public void onResult(Object obj) {
                LoginBean bean = (LoginBean) obj;
                LoginBean.SysUserVoBean sysUserVo = bean.getSysUserVo();
                // A reply without a profile leaves both the label and postageDesc as they were.
                if (sysUserVo == null) {
                    return;
                }
                showPostage(sysUserVo.getPostageDesc());
            }
        });
    }

    /**
     * Stores the text and redraws the label: null or "" gives the plain 快递说明, while "满100元包邮"
     * gives 快递说明：满100元包邮.
     */
    private void showPostage(String text) {
        postageDesc = text == null ? "" : text;
        // The reply is asynchronous, so the view reference may be null by now; postageDesc is
        // still updated for the next edit.
        if (tvPostman == null) {
            return;
        }
        tvPostman.setText(TextUtils.isEmpty(postageDesc) ? "快递说明" : "快递说明：" + postageDesc);
    }

    @OnClick(R.id.tv_postman)
    void postman() {
        final EditText editText = new EditText(context);
        editText.setHint("请输入快递说明，如：满100元包邮");
        // Prefills the stored note and puts the cursor after its last character, so the user edits
        // the note rather than retyping it.
        editText.setText(postageDesc);
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle("快递说明")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty text is sent too: it clears the note, and goods details then
                        // hide it.
                        final String text = editText.getText().toString().trim();
                        HttpUtil.doPost(Constants.Url.postageDesc, new RequestBodyD.PostmanBody(text), new HttpResponse(context) {
                            @Override
                            public void onResult(Object obj) {
                                ToastUtils.showShort("设置成功");
                                // Updates the label from the text that was sent, without asking
                                // the server again.
                                showPostage(text);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick(R.id.tv_info)
    void info() {
        // A fresh dialog on each tap; the field always points at the newest one, which upload()
        // later fills.
        userInfoDialog = new UserInfoDialog(context) {
            @Override
            public void chooseImg() {
                // Picks exactly one image, from the gallery or the camera, compressed; the result
                // comes back to this activity under CHOOSE_LICENSE.
                PictureSelector.create(UpdateUserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .isZoomAnim(true)//图片选择器切换动画
                        .synOrAsy(true)
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .forResult(CHOOSE_LICENSE);
            }
        };
        userInfoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_LICENSE) {
            // 图片选择结果回调; an empty list (picker cancelled) uploads nothing.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                // Takes the compressed file's path, since the picker was set to compress.
                upload(list.get(0).getCompressPath());
            }
        }
    }

    /**
     * Uploads the licence picture; the bucket info is fetched first if it is not there yet.
     */
    private void upload(final String path) {
        // First upload: fetch the bucket info for the sysUser/ folder, then call upload again with
        // the same path, which now takes the upload branch.
        if (ossBucketInfo == null) {
            LvRequestBody.BodyPath bodyPath = new LvRequestBody.BodyPath();
            bodyPath.setOssPath("sysUser/");
            HttpUtil.doPost(Constants.Url.OSS_PATH, bodyPath, new HttpResponse(context, OssBean.class) {
                @Override
                public void onResult(Object response) {
                    ossBucketInfo = ((OssBean) response).getOssBucketInfo();
                    upload(path);
                }
            });
            return;
        }
        // Index 0 is passed in and handed back to the callbacks; only one file is uploaded here.
        OssManager.getInstance().upload(ossBucketInfo, 0, path, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(int index, String remote, String display) {
                // The dialog sends this value as businessLicense and shows it as the preview.
                if (userInfoDialog != null) {
                    userInfoDialog.setImg(remote);
                }
            }

            @Override
            public void onFailure(int index) {
                ToastUtils.showShort("上传失败");
            }
        });
    }
}
