/*
 * Lets the user replace two certificate images and set their expiry dates, then posts all four
 * values with the user id in one request. requestData reads the current image keys from a
 * serialized bean in the launching intent and shows them, then fetches OSS bucket info in the
 * background, which upload needs. Tapping a date label opens a day-only picker whose callback
 * stores the formatted date. Tapping an image opens a single-image gallery with request code 188
 * or 189; onActivityResult hands the picked file to upload, which on success replaces the stored
 * key and preview for the slot that code names. The commit button posts only once both dates and
 * both image keys are non-empty.
 */
package com.ralsavik.pharmacy.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.OssBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.WarningCertBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.OssManager;
import com.ralsavik.pharmacy.utils.SP;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChangeCertificateActivity extends BaseActivity {

    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_drugLicense_date)
    TextView tvDrugLicenseDate;
    @BindView(R.id.iv_drugLicense)
    ImageView ivDrugLicense;
    @BindView(R.id.tv_drugQualityCert_date)
    TextView tvDrugQualityCertDate;
    @BindView(R.id.iv_drugQualityCert)
    ImageView ivDrugQualityCertDate;

    /**
     * Built once in processingLogic and reused on every tap, so processingLogic must run before
     * onViewClicked can show them.
     */
    private TimePickerView drugLicenseDateView;
    private TimePickerView drugQualityCertDateView;

    /**
     * Object keys sent on commit. They start as the keys from the intent bean and are overwritten
     * by the key of each successful upload, so an unchanged image is resubmitted as is.
     */
    private String licensePic;
    private String qualityPic;

    /**
     * Dates formatted by formatTime; they stay null until the user picks one, and a null date
     * blocks commit.
     */
    private String licenseData;
    private String qualityDate;
    /**
     * Null until the loadOss response arrives; upload refuses to run while it is null.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;

    @Override
    public int layoutID() {
        return R.layout.activity_change_certificate;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("修改证件");
        tvCommit.setText("提交");

        // The boolean array shows only the year, month and day columns. The callback both keeps
        // the formatted string for the request and writes it into the label.
        drugLicenseDateView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                licenseData = formatTime(date);
                tvDrugLicenseDate.setText(licenseData);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false}).build();

        drugQualityCertDateView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                qualityDate = formatTime(date);
                tvDrugQualityCertDate.setText(qualityDate);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false}).build();

        // Checks run in this order: license date, quality date, license image, quality image. The
        // first empty value shows its toast and stops the submit. On success only a toast is shown
        // and the screen stays open.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(licenseData)) {
                    ToastUtils.showShort("请选择药品经营许可证到期时间");
                    return;
                }
                if (TextUtils.isEmpty(qualityDate)) {
                    ToastUtils.showShort("请选择药品经营质量管理规范认证到期时间");
                    return;
                }
                if (TextUtils.isEmpty(licensePic)) {
                    ToastUtils.showShort("请上传药品经营许可证");
                    return;
                }
                if (TextUtils.isEmpty(qualityPic)) {
                    ToastUtils.showShort("请上传药品经营质量管理规范认证");
                    return;
                }
                RequestBodyD.UpdateWarningCertBody body = new RequestBodyD.UpdateWarningCertBody(SP.getUserInfo().getSysUserId(),
                        licensePic, qualityPic, licenseData, qualityDate);
                HttpUtil.doPost(Constants.Url.UPDATE_WARNING_CERT, body, new HttpResponse(context) {
                    @Override
                    public void onResult(Object response) {
                        ToastUtils.showShort("提交成功");
                    }
                });
            }
        });
    }

    @Override
    protected void requestData() {
        Intent intent = getIntent();
        // The intent must carry a SysUserWarningVoBean under "sysUserWarningVo".
        // getSerializableExtra returns null when the key is absent, and the getter calls below
        // would then throw.
        WarningCertBean.SysUserWarningVoBean bean = (WarningCertBean.SysUserWarningVoBean) intent.getSerializableExtra("sysUserWarningVo");
        licensePic = bean.getDrugLicense();
        qualityPic = bean.getDrugQualityCert();

        ImageUtil.loadNormalImage(context, licensePic, ivDrugLicense);
        ImageUtil.loadNormalImage(context, qualityPic, ivDrugQualityCertDate);

        // Started as soon as the screen opens so the bucket info can arrive before the user picks
        // a picture.
        loadOss();
    }

    private void loadOss() {
        LvRequestBody.BodyPath bodyPath = new LvRequestBody.BodyPath();
        // Asks the server for bucket info under the "sysUser/" path. Only the bucket part of the
        // response is kept.
        bodyPath.setOssPath("sysUser/");
        HttpUtil.doPost(Constants.Url.OSS_PATH, bodyPath, new HttpResponse(this, OssBean.class) {
            @Override
            public void onResult(Object response) {
                OssBean bean = (OssBean) response;
                ossBucketInfo = bean.getOssBucketInfo();
            }
        });
    }

    /**
     * Request code 188 stands for the license slot and 189 for the quality slot; onActivityResult
     * and upload rely on that pairing to know which key and preview to replace.
     */
    @OnClick({R.id.tv_drugLicense_date, R.id.iv_drugLicense, R.id.tv_drugQualityCert_date, R.id.iv_drugQualityCert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_drugLicense_date:
                drugLicenseDateView.show();
                break;
            case R.id.iv_drugLicense:
                // Single selection with compression on, so the list returned holds one item, and
                // upload reads its compressed path.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .isZoomAnim(true)//图片选择器切换动画
                        .synOrAsy(true)
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .forResult(188);
                break;
            case R.id.tv_drugQualityCert_date:
                drugQualityCertDateView.show();
                break;
            case R.id.iv_drugQualityCert:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .isZoomAnim(true)//图片选择器切换动画
                        .synOrAsy(true)
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .forResult(189);
                break;
        }
    }

    /**
     * Uses the default locale and time zone. The hour and minute come from whatever time the
     * picked Date carries, since the picker shows no time columns.
     */
    private String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Only the returned list decides whether anything is uploaded,
        // and an empty list uploads nothing.
        if (requestCode == 188 || requestCode == 189 || requestCode == 190) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                upload(list, requestCode);
            }
        }
    }

    /**
     * Uploads each file's compressed path, passing its list index. With single selection that is
     * one file. Each success overwrites the slot chosen by requestCode, so with more files the
     * last one to finish would win.
     */
    private void upload(List<LocalMedia> list, final int requestCode) {
        // Bucket info is fetched asynchronously. If it has not arrived yet, this tells the user and
        // re-requests it, so the chosen picture is not uploaded and must be picked again.
        if (ossBucketInfo == null) {
            ToastUtils.showShort("上传失败");
            loadOss();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            OssManager.getInstance().upload(ossBucketInfo, i, list.get(i).getCompressPath(), new OssManager.OnUploadListener() {
                @Override
                public void onSuccess(int index, String objectKey, String imageUrl) {
                    // Logs the index, key and URL at error level.
                    LogUtils.e(index, objectKey, imageUrl);
                    // A requestCode with no case here still uploads, but no key or preview
                    // changes.
                    switch (requestCode) {
                        case 188:
                            // The object key is what gets submitted; the URL is used only to show
                            // the new preview.
                            licensePic = objectKey;
                            ImageUtil.loadNormalImage(context, imageUrl, ivDrugLicense);
                            break;
                        case 189:
                            qualityPic = objectKey;
                            ImageUtil.loadNormalImage(context, imageUrl, ivDrugQualityCertDate);
                            break;
                    }
                }

                @Override
                public void onFailure(int index) {
                    // The slot keeps its previous picture, so the user is told it was not replaced.
                    ToastUtils.showShort("上传失败");
                }
            });

        }
    }
}
