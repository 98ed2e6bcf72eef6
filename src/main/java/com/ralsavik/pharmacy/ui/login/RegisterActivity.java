/*
 * Runs the registration screen for pharmacy and company users, where the user fills in account and
 * contact fields, asks for an SMS code, picks a region and two deadline dates, and attaches
 * licence and ID images. `requestData` fetches storage upload settings into `ossBucketInfo`. Each
 * image tap records its slot in `imgFlag` and opens the gallery. `onActivityResult` then uploads
 * the chosen file on a worker thread through `updatePost`, which stores the resulting URL for that
 * slot. `register` checks every field and URL in a fixed order, reporting only the first gap, and
 * posts the whole form; the screen closes on success.
 */
package com.ralsavik.pharmacy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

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
import com.ralsavik.pharmacy.bean.RegionBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.PickerViewUtils;
import com.ralsavik.pharmacy.utils.UploadUtil;
import com.ralsavik.pharmacy.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in fields shared by the click handlers, the picker callbacks and the upload
 * thread's UI-thread callback, and `register` reads them at the end.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_ver)
    EditText editVer;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_contact_info)
    EditText editContactInfo;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.img_business_license)
    ImageView imgBusinessLicense;
    @BindView(R.id.img_drug_quality_cert)
    ImageView imgDrugQualityCert;
    @BindView(R.id.img_drug_license)
    ImageView imgDrugLicense;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_company_bg)
    ImageView imgCompanyBg;
    @BindView(R.id.group_company)
    Group groupCompany;
    @BindView(R.id.tv_drugLicenseDate)
    TextView tvDrugLicenseDate;
    @BindView(R.id.tv_drugQualityCertDate)
    TextView tvDrugQualityCertDate;
    /**
     * Both pickers are built once in `processingLogic` and only shown by their click handlers, so
     * those handlers rely on `processingLogic` having run first.
     */
    private TimePickerView drugLicenseDate;
    private TimePickerView drugQualityCertDate;
    /**
     * Stays null until the upload-settings request answers, and `onActivityResult` refuses to
     * upload while it is null.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;
    /**
     * Set by each image click handler just before the picker opens, then read when the picked
     * image comes back, so the upload fills the slot it was picked for.
     */
    private String imgFlag = ""; // 1:营业执照 2:药品经营许可证 3:经营质量认证 4:身份证正面 5:身份证反面 6:公司背景照
    /**
     * URLs of the uploaded images, matched to `imgFlag` values 1 to 6 in order. `register`
     * requires the first five for every user and the sixth only for company users.
     */
    private String imgUrlOne, imgUrlTwo, imgUrlThree, imgUrlFour, imgUrlFive, imgUrlSix;
    /**
     * Sent to the server as the user type. The default "2" matches `tvPharmacy` being selected in
     * `processingLogic`.
     */
    private String typeFlag = "2"; // 1:公司用户 2:药店用户
    /**
     * Both dates hold `formatTime` output and stay null until their picker's select callback
     * fires.
     */
    private String licenseData; // 药品经营许可证截止日期
    private String qualityDate; // 质量管理规范认证截止日期
    /**
     * Set together by the region picker callback, and `register` reads their region ids. It
     * reaches them only after the `tvSelect` text has moved off the placeholder, which happens in
     * that same callback.
     */
    private RegionBean.RegionVoListBeanXX province;
    private RegionBean.RegionVoListBeanXX.RegionVoListBeanX city;
    private RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean area;


    /**
     * Counts down 60 seconds in one-second ticks. The label shows whole seconds left by integer
     * division, for example 42,500 ms remaining gives "42s". The button stays disabled until
     * `onFinish` re-enables it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvVer.setEnabled(false);
            tvVer.setText(millisUntilFinished / 1000 + "s");
            tvVer.setTextSize(14.0F);
            tvVer.setTextColor(getResources().getColor(R.color.color_1296db));
        }

        @Override
        public void onFinish() {
            tvVer.setEnabled(true);
            // Re-enabling the button here is the only way a new code can be requested after a
            // countdown.
            tvVer.setText("重新获取");
            tvVer.setTextSize(14.0F);
            tvVer.setTextColor(getResources().getColor(R.color.color_1296db));
        }
    };


    @Override
    public int layoutID() {
        return R.layout.activity_register;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("注册");
        // Starts in pharmacy mode with the company-only group left as laid out. Only `pharmacy`
        // and `company` change `groupCompany`'s visibility.
        tvPharmacy.setSelected(true);
        // 截止日期
        drugLicenseDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                licenseData = formatTime(date);
                tvDrugLicenseDate.setText("药品经营许可证截止日期：" + licenseData);
            }
        })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        drugQualityCertDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                qualityDate = formatTime(date);
                tvDrugQualityCertDate.setText("药品经营质量管理规范认证截止日期：" + qualityDate);
            }
        })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }

    /**
     * Asks the server for signed upload settings under the "sysUser/" path. This runs again from
     * `onActivityResult` when settings are missing.
     */
    @Override
    protected void requestData() {
        LvRequestBody.BodyPath bodyPath = new LvRequestBody.BodyPath();
        bodyPath.setOssPath("sysUser/");
        HttpUtil.doPost(Constants.Url.OSS_PATH, bodyPath, new HttpResponse(RegisterActivity.this
                , OssBean.class) {
            @Override
            public void onResult(Object obj) {
                OssBean ossBean = (OssBean) obj;
                ossBucketInfo = ossBean.getOssBucketInfo();
            }
        });
    }

    @OnClick(R.id.tv_select)
    void select() {
        //选择地区
        Utils.hideKeyboard(tvSelect);
        // The callback receives all three region levels at once and shows them joined with "-".
        PickerViewUtils.setPicker(context, new PickerViewUtils.OnRegionSelectListener() {
            @Override
            public void region(RegionBean.RegionVoListBeanXX provinceItem, RegionBean.RegionVoListBeanXX.RegionVoListBeanX cityItem,
                               RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean areaItem) {
                tvSelect.setText(provinceItem.getName() + "-" + cityItem.getName() + "-" + areaItem.getName());
                province = provinceItem;
                city = cityItem;
                area = areaItem;
            }
        });
    }

    /**
     * Switching modes only changes the flag and the company group's visibility. Image URLs already
     * uploaded are kept.
     */
    @OnClick(R.id.tv_pharmacy)
    void pharmacy() {
        tvPharmacy.setSelected(true);
        tvCompany.setSelected(false);
        groupCompany.setVisibility(View.GONE);
        typeFlag = "2";
    }

    /**
     * Company mode shows the extra group and makes the sixth image mandatory in `register`.
     */
    @OnClick(R.id.tv_company)
    void company() {
        tvCompany.setSelected(true);
        tvPharmacy.setSelected(false);
        groupCompany.setVisibility(View.VISIBLE);
        typeFlag = "1";
    }

    /**
     * Each image handler stores its slot number before opening the picker, since the picked result
     * arrives later in `onActivityResult` with no slot of its own.
     */
    @OnClick(R.id.img_business_license)
    void img_business_license() {
        imgFlag = "1";
        selectImg();
    }

    @OnClick(R.id.img_drug_license)
    void img_drug_license() {
        imgFlag = "2";
        selectImg();
    }

    @OnClick(R.id.img_drug_quality_cert)
    void img_drug_quality_cert() {
        imgFlag = "3";
        selectImg();
    }

    @OnClick(R.id.img_id_card_front)
    void img_id_card_front() {
        imgFlag = "4";
        selectImg();
    }

    @OnClick(R.id.img_id_card_back)
    void img_id_card_back() {
        imgFlag = "5";
        selectImg();
    }

    @OnClick(R.id.img_company_bg)
    void img_company_bg() {
        imgFlag = "6";
        selectImg();
    }

    //获取验证码
    @OnClick(R.id.tv_ver)
    void ver() {
        String editPhoneStr = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(editPhoneStr)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the length and the first character are checked, so any 11-character string
        // beginning with "1" passes.
        if (editPhoneStr.length() != 11 || !editPhoneStr.startsWith("1")) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }

        LvRequestBody.BodyPhone bodyPhone = new LvRequestBody.BodyPhone();
        bodyPhone.setPhone(editPhoneStr);
        // The countdown starts only after the server accepts the request. A failed request leaves
        // the button enabled.
        HttpUtil.doPost(Constants.Url.PHONE_VER, bodyPhone, new HttpResponse(this) {
            @Override
            public void onResult(Object obj) {
                timer.start();
            }
        });
    }

    @OnClick(R.id.tv_drugLicenseDate)
    void drugLicenseDate() {
        drugLicenseDate.show();
    }

    @OnClick(R.id.tv_drugQualityCertDate)
    void drugQualityCertDate() {
        drugQualityCertDate.show();
    }

    @OnClick(R.id.tv_register)
    void register() {
        String editAccountStr = editAccount.getText().toString().trim();
        String editPassStr = editPass.getText().toString().trim();
        String editPhoneStr = editPhone.getText().toString().trim();
        String editVerStr = editVer.getText().toString().trim();
        String editNameStr = editName.getText().toString().trim();
        String editContactInfoStr = editContactInfo.getText().toString().trim();
        // Left untrimmed so the exact placeholder text can be compared below.
        String tvSelectStr = tvSelect.getText().toString();
        String editAddressStr = editAddress.getText().toString().trim();
        String tvDrugLicenseDateStr = tvDrugLicenseDate.getText().toString().trim();
        String tvDrugQualityCertDateStr = tvDrugQualityCertDate.getText().toString().trim();

        if (TextUtils.isEmpty(editAccountStr)) {
            ToastUtils.showShort("请输入登录账号");
            return;
        }
        if (TextUtils.isEmpty(editPassStr)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(editPhoneStr)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (editPhoneStr.length() != 11 || !editPhoneStr.startsWith("1")) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(editVerStr)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(editNameStr)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(editContactInfoStr)) {
            ToastUtils.showShort("请输入公司联系方式");
            return;
        }
        // The placeholder text means no region was picked. Once one is picked, `province`, `city`
        // and `area` are all set.
        if (TextUtils.isEmpty(tvSelectStr) || tvSelectStr.equals("请选择地区")) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(editAddressStr)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        // These checks read the label text, which the date callbacks overwrite with a prefix and
        // the date.
        if (TextUtils.isEmpty(tvDrugLicenseDateStr)) {
            ToastUtils.showShort("请选择药品经营许可证截止日期");
            return;
        }
        if (TextUtils.isEmpty(tvDrugQualityCertDateStr)) {
            ToastUtils.showShort("请选择药品经营质量管理规范认证截止日期");
            return;
        }

        // Images are checked in slot order, so only the first missing one is reported.
        if (TextUtils.isEmpty(imgUrlOne)) {
            ToastUtils.showShort("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(imgUrlTwo)) {
            ToastUtils.showShort("请上传经营许可证");
            return;
        }
        if (TextUtils.isEmpty(imgUrlThree)) {
            ToastUtils.showShort("请上传经营质量认证");
            return;
        }
        if (TextUtils.isEmpty(imgUrlFour)) {
            ToastUtils.showShort("请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(imgUrlFive)) {
            ToastUtils.showShort("请上传身份证反面");
            return;
        }
        if (typeFlag.equals("1")) {
            if (TextUtils.isEmpty(imgUrlSix)) {
                ToastUtils.showShort("请上传公司背景");
                return;
            }
        }

        LvRequestBody.BodyRegister bodyRegister = new LvRequestBody.BodyRegister();
        bodyRegister.setUserType(typeFlag);
        bodyRegister.setAccount(editAccountStr);
        bodyRegister.setPassword(editPassStr);
        bodyRegister.setPhone(editPhoneStr);
        bodyRegister.setVerificationCode(editVerStr);
        bodyRegister.setName(editNameStr);
        bodyRegister.setContactInfo(editContactInfoStr);
        bodyRegister.setBusinessLicense(imgUrlOne);
        bodyRegister.setDrugLicense(imgUrlTwo);
        bodyRegister.setDrugQualityCert(imgUrlThree);
        bodyRegister.setIdCardFront(imgUrlFour);
        bodyRegister.setIdCardBack(imgUrlFive);
        // Region ids come from the objects stored by the picker callback, not from the displayed
        // text.
        bodyRegister.setProvince(province.getRegionId());
        bodyRegister.setCity(city.getRegionId());
        bodyRegister.setArea(area.getRegionId());
        bodyRegister.setAddress(editAddressStr);
        bodyRegister.setDrugLicenseDate(licenseData);
        bodyRegister.setDrugQualityCertDate(qualityDate);
        // `imgUrlSix` is kept when switching back to pharmacy mode, so an image uploaded in
        // company mode is still sent.
        if (!TextUtils.isEmpty(imgUrlSix)) {
            bodyRegister.setCompanyPic(imgUrlSix);
        }

        // On success the activity finishes and the screen closes. Other outcomes are left to
        // `HttpResponse`.
        HttpUtil.doPost(Constants.Url.REGISTER, bodyRegister, new HttpResponse(this) {
            @Override
            public void onResult(Object obj) {
                ToastUtils.showShort("注册成功");
                finish();
            }
        });

    }

    private void selectImg() {
        // Single-selection mode hands back one image, and the result comes to `onActivityResult`
        // under `CHOOSE_REQUEST`.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(false)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Performs a blocking form upload with the signed policy fields, so it must run off the main
     * thread, as `onActivityResult` arranges. The stored URL is host + "/" + dir + name + ".jpg",
     * for example host H, dir D and name N give "H/DN.jpg".
     */
    private void updatePost(final String path, final String imgFlag) throws IOException {
        LogUtils.e(path);
        final Map<String, String> param = new HashMap<>();
        // A millisecond timestamp is concatenated with `Utils.getRandom()` output so that repeated
        // uploads get distinct object keys.
        final String uniqueName = System.currentTimeMillis() + Utils.getRandom();
        param.put("key", ossBucketInfo.getDir() + uniqueName + ".jpg");
        param.put("signature", ossBucketInfo.getSignature());
        param.put("OSSAccessKeyId", ossBucketInfo.getAccessid());
        param.put("policy", ossBucketInfo.getPolicy());
        // Asks the storage service to answer a successful upload with status 200 instead of its
        // default empty response.
        param.put("success_action_status", "200");

        Map<String, File> files = new HashMap<String, File>();
        files.put("file", new File(path));
        // The response is only logged. The slot URL below is set whenever `post` returns without
        // throwing.
        LogUtils.e(UploadUtil.post(ossBucketInfo.getHost(), param, files));

        // Views may only be touched on the UI thread. imgFlag is the slot the image was picked
        // for, so tapping another slot meanwhile does not move the result there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imgFlag.equals("1")) {
                    imgUrlOne = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgBusinessLicense);
                } else if (imgFlag.equals("2")) {
                    imgUrlTwo = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgDrugLicense);
                } else if (imgFlag.equals("3")) {
                    imgUrlThree = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgDrugQualityCert);
                } else if (imgFlag.equals("4")) {
                    imgUrlFour = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgIdCardFront);
                } else if (imgFlag.equals("5")) {
                    imgUrlFive = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgIdCardBack);
                } else if (imgFlag.equals("6")) {
                    imgUrlSix = ossBucketInfo.getHost() + "/" + ossBucketInfo.getDir() + uniqueName + ".jpg";
                    ImageUtil.loadNormalImage(RegisterActivity.this, path, imgCompanyBg);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The superclass handles the result first. Only the image-picker request code is acted on
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // A cancelled or empty pick returns without touching the slot or its URL.
                if (selectList.size()==0){
                    return;
                }
                // Only the first item is used, which matches the single-selection mode set in
                // `selectImg`.
                final String compressPath = selectList.get(0).getPath();
                final String flag = imgFlag;
                // Without the upload settings nothing can be sent: they are asked for again, and
                // the image has to be picked once more.
                if (ossBucketInfo == null) {
                    ToastUtils.showShort("上传失败");
                    requestData();
                    return;
                }
                // The upload runs off the main thread. On an IOException the user is told, and the
                // slot keeps whatever URL it had before.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            updatePost(compressPath, flag);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }).start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks no longer update `tvVer` after the activity is
        // destroyed.
        timer.cancel();
    }

    /**
     * A new formatter is made on each call. The "yyyy-MM-dd HH:mm" pattern uses the default time
     * zone.
     */
    private String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
}
