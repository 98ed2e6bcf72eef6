package com.ralsavik.pharmacy.account;

import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.LoginBean;
import com.ralsavik.pharmacy.ui.login.LoginActivity;
import com.ralsavik.pharmacy.ui.login.RegisterActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.PrivacyAgreementActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UserPriActivity;
import com.ralsavik.pharmacy.utils.PreferencesUtils;
import com.ralsavik.pharmacy.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering from the login screen, and the agreements of the first-run dialog. */
public class RegisterTest extends AccountTestBase {

    private static final int[] IMAGES = {R.id.img_business_license, R.id.img_drug_license, R.id.img_drug_quality_cert,
            R.id.img_id_card_front, R.id.img_id_card_back, R.id.img_company_bg};

    @Test
    public void registerAPharmacyAndACompanyThenLogInAsEach() throws Exception {
        register(false, "newshop", "13700000001", "新开大药房");
        register(true, "newco", "13700000002", "新开医药公司");
    }

    private void register(boolean company, String account, String phone, String name) throws Exception {
        PreferencesUtils.putFirstPrivate(false);
        String captcha = server.imageCode();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_reg_pass));
        RegisterActivity reg = next(RegisterActivity.class);
        if (company) {
            click(reg.findViewById(R.id.tv_company));
        }
        type(reg, R.id.edit_account, account);
        type(reg, R.id.edit_pass, "654321");
        type(reg, R.id.edit_phone, "2" + phone.substring(1));
        click(reg.findViewById(R.id.tv_ver));
        assertEquals("请输入正确手机号", lastToast());
        type(reg, R.id.edit_phone, phone);
        click(reg.findViewById(R.id.tv_ver));
        await("SMS code sent", () -> server.smsCode(phone) != null);
        type(reg, R.id.edit_ver, server.smsCode(phone));
        type(reg, R.id.edit_name, name);
        type(reg, R.id.edit_contact_info, "020-12345678");
        click(reg.findViewById(R.id.tv_select));
        await("region picker shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmPicker(1);
        assertEquals("广东省-广州市-天河区", text(reg, R.id.tv_select));
        type(reg, R.id.edit_address, "体育西路1号");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请选择药品经营许可证截止日期", lastToast());
        click(reg.findViewById(R.id.tv_drugLicenseDate));
        confirmPicker(1);
        click(reg.findViewById(R.id.tv_drugQualityCertDate));
        confirmPicker(2);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(text(reg, R.id.tv_drugLicenseDate).startsWith("药品经营许可证截止日期：" + (year + 1) + "-"));

        File[] files = new File[company ? 6 : 5];
        for (int i = 0; i < files.length; i++) {
            files[i] = png();
            ImageView slot = reg.findViewById(IMAGES[i]);
            pick(reg, slot, false, files[i]);
            String path = files[i].getPath();
            await("image " + i + " uploaded", () -> shows(slot).contains(path));
            if (company && i == 4) {
                // the company's background picture is still missing: refused, nothing sent (the account is still free below)
                click(reg.findViewById(R.id.tv_register));
                assertEquals("请上传公司背景", lastToast());
                assertFalse(reg.isFinishing());
            }
        }
        click(reg.findViewById(R.id.tv_register));
        await("registered", reg::isFinishing);
        assertEquals("注册成功", lastToast());

        await("image code fetched", () -> !Objects.equals(server.imageCode(), captcha));
        type(login, R.id.edit_phone, account);
        type(login, R.id.edit_pass, "654321");
        type(login, R.id.edit_img, server.imageCode());
        click(login.findViewById(R.id.tv_login_pass));
        next(MainActivity.class);
        LoginBean.SysUserVoBean me = SP.getUserInfo();
        assertEquals(Arrays.asList(name, phone, company ? "1" : "2", "440000", "440100", "440106", "体育西路1号"),
                Arrays.asList(me.getName(), me.getPhone(), me.getUserType(), me.getProvince(), me.getCity(), me.getArea(), me.getAddress()));
        assertTrue(me.getDrugLicenseDate().startsWith((year + 1) + "-"));
        assertTrue(me.getDrugQualityCertDate().startsWith((year + 2) + "-"));
        String[] urls = {me.getBusinessLicense(), me.getDrugLicense(), me.getDrugQualityCert(), me.getIdCardFront(),
                me.getIdCardBack(), me.getCompanyPic()};
        for (int i = 0; i < files.length; i++) {
            assertArrayEquals(urls[i], Files.readAllBytes(files[i].toPath()), download(urls[i]));
        }
        if (!company) {
            assertEquals("", urls[5]);
        }
    }

    @Test
    public void anUploadThatEndsAfterAnotherSlotIsTappedFillsItsOwnSlot() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ImageView licence = reg.findViewById(R.id.img_business_license);
        File file = png();
        pick(reg, licence, false, file);
        reg.findViewById(R.id.img_drug_license).performClick(); // tapped while the licence is still uploading
        await("uploaded", () -> field(reg, "imgUrlOne") != null || field(reg, "imgUrlTwo") != null);
        assertTrue(shows(licence).contains(file.getPath()));
        assertNull(field(reg, "imgUrlTwo"));
    }

    @Test
    public void anImagePickedWithoutTheUploadSettingsIsRefusedWithAMessage() throws Exception {
        Map<String, Object> routes = field(server, "routes");
        Object settings = routes.remove("/oss/getMedicinePicBucketInfo"); // the screen's request for them fails
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        routes.put("/oss/getMedicinePicBucketInfo", settings);
        ImageView licence = reg.findViewById(R.id.img_business_license);
        pickNow(reg, licence, false, png());
        assertEquals("上传失败", lastToast());
        File file = png();
        pick(reg, licence, false, file); // the settings were asked for again
        await("uploaded", () -> shows(licence).contains(file.getPath()));
    }

    @Test
    public void aCityWithoutAreasIsLeftOutOfTheRegionPicker() throws Exception {
        List<Object> provinces = stored("regions");
        List<Object> cities = field(provinces.get(0), "regionVoList");
        List<Object> areas = field(cities.get(0), "regionVoList");
        areas.clear(); // 北京市's only city now has no areas
        SPUtils.getInstance().remove("RegionBean"); // asked of the server, not of an earlier test's cache
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg.findViewById(R.id.tv_select));
        await("region picker shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        SPUtils.getInstance().remove("RegionBean"); // these regions are kept from the other tests
        confirmPicker(0);
        assertEquals("广东省-广州市-天河区", text(reg, R.id.tv_select));
    }

    /** The PDF a screen opens (PDFium can't render here): its text drawing operators. */
    private String asset(String name) throws Exception {
        try (InputStream in = app().getAssets().open(name)) {
            return new String(readAll(in), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void bothAgreementsOpenFromTheFirstRunDialog() throws Exception {
        PreferencesUtils.putFirstPrivate(true);
        Robolectric.buildActivity(LoginActivity.class).setup();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_user));
        UserPriActivity user = next(UserPriActivity.class);
        assertEquals("服务协议", text(user, R.id.tv_title));
        assertTrue(asset("user_agreement.pdf").contains("(Service agreement) Tj"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ys));
        PrivacyAgreementActivity privacy = next(PrivacyAgreementActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertTrue(asset("privacy_policy.pdf").contains("(Privacy policy) Tj"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
