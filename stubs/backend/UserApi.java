/*
 * Stand-in for the app's own server (no build of it is available here): the user-side endpoints of
 * backend.MockServer — captcha, SMS code, login, registration, OSS policy and upload check, regions,
 * profile and certificates, medicine-file warnings, feedback, addresses, customer service, IM info.
 */
package backend;

import backend.MockServer.Api;
import backend.MockServer.Biz;
import backend.MockServer.Req;
import backend.Store.Address;
import backend.Store.MedFile;
import backend.Store.Region;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Store.empty;
import static backend.Store.nz;
import static backend.Store.o;

/**
 * Maps each user-side request path to a handler that reads parameters from a Req, checks them and
 * reads or changes the shared in-memory Store, returning a JsonObject or throwing Biz with a
 * message when a rule fails. Captcha and SMS codes are kept in the Store for ten minutes and
 * removed once used, and a successful login maps a new random token to the user id.
 */
final class UserApi {

    private static final String OSS_SECRET = "mock-oss-secret";
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final long CODE_LIFE = 10 * 60 * 1000L;

    private UserApi() {
    }

    static void routes(Map<String, Api> m) {
        m.put("/sysUser/getVerificationCode", UserApi::captcha);
        m.put("/sysUser/sendLoginVerificationCode", UserApi::sendSms);
        m.put("/sysUser/accountLogin", UserApi::accountLogin);
        m.put("/sysUser/phoneLogin", UserApi::phoneLogin);
        m.put("/sysUser/addSysUser", UserApi::register);
        m.put("/oss/getMedicinePicBucketInfo", UserApi::ossInfo);
        m.put("/region/getAllRegionVoList", UserApi::regions);
        m.put("/sysUser/getSysUserVo", r -> o("sysUserVo", r.st.userJson(r.me)));
        m.put("/sysUser/updateSysUserByBusinessLicense", UserApi::updateLicense);
        m.put("/sysUser/updateSysUserByPostageDesc", UserApi::postageDesc);
        m.put("/sysUser/getWarningCertVo", UserApi::warningCert);
        m.put("/sysUser/updateWarningCert", UserApi::updateWarningCert);
        m.put("/sysUser/getCustomerServiceInfo", r -> o("customerServicePhone", nz(r.st.config.get("customerServicePhone"))));
        m.put("/im/getLiveSig", UserApi::imInfo);
        m.put("/medicineFile/getWarningMedicineFileVoList", UserApi::warningFiles);
        m.put("/medicineFile/updateWarningMedicineFile", UserApi::updateWarningFiles);
        m.put("/medicineFile/getMedicineFileVoListByPage", UserApi::fileList);
        m.put("/userComplain/addComplain", UserApi::complain);
        m.put("/userReceiveAddress/getUserReceiveAddressVoLiseByPage", UserApi::addressList);
        m.put("/userReceiveAddress/addUserReceiveAddress", r -> saveAddress(r, false));
        m.put("/userReceiveAddress/updateUserReceiveAddress", r -> saveAddress(r, true));
        m.put("/userReceiveAddress/deleteUserReceiveAddress", UserApi::deleteAddress);
        m.put("/userReceiveAddress/setDefaultAddress", UserApi::defaultAddress);
        m.put("/userReceiveAddress/getDefaultUseReceiveAddress", UserApi::getDefaultAddress);
    }

    // ---------------------------------------------------------------- 登录 / 注册
    static JsonObject captcha(Req r) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(r.st.random.nextInt(CAPTCHA_CHARS.length())));
        }
        String id = r.st.id();
        r.st.captchas.put(id, new Store.Code(code.toString(), System.currentTimeMillis() + CODE_LIFE));
        r.st.lastCaptcha = code.toString();
        String base64 = MockServer.base64(Store.png(code.toString(), 120, 44, true));
        return o("verificationCodeId", id, "verificationCodeBase64", base64);
    }

    static JsonObject sendSms(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Biz("请输入正确的手机号码");
        }
        String code = String.format("%06d", r.st.random.nextInt(1000000));
        r.st.sms.put(phone, new Store.Code(code, System.currentTimeMillis() + CODE_LIFE));
        r.st.lastSms.put(phone, code);
        // No text message is sent: the code is only printed to standard output and kept in
        // lastSms, so it can be read only from the console or the store.
        System.out.println("[MockServer] 短信验证码 " + phone + " : " + code);
        return o();
    }

    /** 校验并消费短信验证码 */
    private static void checkSms(Req r, String phone, String code) {
        Store.Code c = r.st.sms.get(phone);
        if (code == null || c == null || !c.code.equals(code)) {
            throw new Biz("验证码错误");
        }
        if (c.expires < System.currentTimeMillis()) {
            throw new Biz("验证码已过期");
        }
        r.st.sms.remove(phone);
    }

    private static JsonObject login(Req r, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.st.tokens.put(token, u.sysUserId);
        return o("token", token, "sysUserVo", r.st.userJson(u));
    }

    static JsonObject accountLogin(Req r) {
        String account = r.s("account");
        String password = r.s("password");
        String codeId = r.s("verificationCodeId");
        String code = r.s("verificationCode");
        Store.Code c = codeId == null ? null : r.st.captchas.get(codeId);
        if (c == null || c.expires < System.currentTimeMillis()) {
            throw new Biz("验证码已失效，请点击图片刷新");
        }
        if (code == null || !c.code.equalsIgnoreCase(code)) {
            throw new Biz("验证码错误");
        }
        for (User u : r.st.users) {
            if (u.account.equals(account) && u.password.equals(password)) {
                r.st.captchas.remove(codeId);
                return login(r, u);
            }
        }
        throw new Biz("账号或密码错误");
    }

    static JsonObject phoneLogin(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Biz("请输入正确的手机号码");
        }
        User found = null;
        for (User u : r.st.users) {
            if (phone.equals(u.phone)) {
                found = u;
            }
        }
        if (found == null) {
            throw new Biz("该手机号未注册");
        }
        checkSms(r, phone, r.s("verificationCode"));
        return login(r, found);
    }

    static JsonObject register(Req r) {
        String type = r.s("userType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Biz("请选择用户类型");
        }
        String account = need(r, "account", "请输入登录账号");
        String password = need(r, "password", "请输入密码");
        String phone = need(r, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Biz("请输入正确手机号");
        }
        String name = need(r, "name", "请输入名称");
        for (User u : r.st.users) {
            if (u.account.equals(account)) {
                throw new Biz("账号已存在");
            }
            if (phone.equals(u.phone)) {
                throw new Biz("该手机号已注册");
            }
        }
        if (r.s("province") != null && r.st.regionNames(r.s("province"), r.s("city"), r.s("area")) == null) {
            throw new Biz("请选择地区");
        }
        checkSms(r, phone, r.s("verificationCode"));
        User u = new User();
        u.sysUserId = r.st.id();
        u.userType = type;
        u.account = account;
        u.password = password;
        u.phone = phone;
        u.name = name;
        u.contactInfo = r.s("contactInfo");
        u.province = r.s("province");
        u.city = r.s("city");
        u.area = r.s("area");
        u.address = r.s("address");
        u.businessLicense = Store.bare(r.s("businessLicense"));
        u.drugLicense = Store.bare(r.s("drugLicense"));
        u.drugQualityCert = Store.bare(r.s("drugQualityCert"));
        u.idCardFront = Store.bare(r.s("idCardFront"));
        u.idCardBack = Store.bare(r.s("idCardBack"));
        u.companyPic = Store.bare(r.s("companyPic"));
        u.drugLicenseDate = r.s("drugLicenseDate");
        u.drugQualityCertDate = r.s("drugQualityCertDate");
        u.moneyAmount = java.math.BigDecimal.ZERO;
        u.waitMoney = java.math.BigDecimal.ZERO;
        u.createTime = r.st.now();
        r.st.users.add(u);
        return o();
    }

    static String need(Req r, String key, String msg) {
        String v = r.s(key);
        if (v == null) {
            throw new Biz(msg);
        }
        return v;
    }

    // ---------------------------------------------------------------- OSS
    static JsonObject ossInfo(Req r) {
        String dir = r.s("ossPath") == null ? "sysUser/" : r.s("ossPath");
        long expire = System.currentTimeMillis() / 1000 + 2 * 3600;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String policyJson = o("expiration", iso.format(new Date(expire * 1000)), "conditions",
                JsonParser.parseString("[[\"content-length-range\",0,104857600],[\"starts-with\",\"$key\",\"" + dir + "\"]]")).toString();
        String policy = MockServer.base64(policyJson.getBytes(StandardCharsets.UTF_8));
        // The accessid is a fixed string, and the signature is an HMAC-SHA1 over the base64 policy
        // under a built-in secret. These credentials therefore pass only checkUpload, and Alibaba
        // Cloud OSS would reject them.
        return o("ossBucketInfo", o("accessid", "MOCK-OSS-ACCESS-ID", "policy", policy, "signature", sign(policy),
                "dir", dir, "host", r.st.ossHost(), "expire", String.valueOf(expire)));
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OSS_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return MockServer.base64(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PostObject 表单校验: 签名、过期时间、key 前缀; 通过返回 null, 否则返回错误说明 */
    static String checkUpload(Store st, String key, String policy, String signature) {
        if (empty(key)) {
            return "key is missing";
        }
        if (policy == null || signature == null || !sign(policy).equals(signature)) {
            return "The request signature we calculated does not match the signature you provided.";
        }
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (iso.parse(p.get("expiration").getAsString()).getTime() < System.currentTimeMillis()) {
                return "Invalid according to Policy: Policy expired.";
            }
        } catch (Exception e) {
            return "Invalid Policy";
        }
        // Only starts-with conditions are checked, and always against the key. The
        // content-length-range condition that ossInfo writes into the policy is not enforced here,
        // unlike OSS, which rejects a PostObject whose file size falls outside that range.
        for (JsonElement c : p.getAsJsonArray("conditions")) {
            JsonArray a = c.getAsJsonArray();
            if ("starts-with".equals(a.get(0).getAsString()) && !key.startsWith(a.get(2).getAsString())) {
                return "Invalid according to Policy: Policy Condition failed: [\"starts-with\", \"$key\", \"" + a.get(2).getAsString() + "\"]";
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 地区
    static JsonObject regions(Req r) {
        return o("regionVoList", regionJson(r.st.regions));
    }

    private static JsonArray regionJson(List<Region> list) {
        JsonArray a = new JsonArray();
        for (Region x : list) {
            a.add(o("regionId", x.regionId, "name", x.name, "regionVoList", regionJson(x.regionVoList)));
        }
        return a;
    }

    // ---------------------------------------------------------------- 资料 / 证件
    static JsonObject updateLicense(Req r) {
        String name = need(r, "name", "请输入用户名称");
        String license = need(r, "businessLicense", "请上传营业执照");
        r.me.name = name;
        r.me.businessLicense = Store.bare(license);
        return o();
    }

    static JsonObject postageDesc(Req r) {
        r.company().postageDesc = nz(r.s("postageDesc"));
        return o();
    }

    static JsonObject warningCert(Req r) {
        User u = r.me;
        long now = System.currentTimeMillis();
        long first = Long.MAX_VALUE;
        for (String d : new String[]{u.drugLicenseDate, u.drugQualityCertDate}) {
            long t = Store.time(d);
            if (t >= 0) {
                first = Math.min(first, t);
            }
        }
        String status = first < now ? "2" : first < now + 30 * Store.DAY ? "1" : "0";
        return o("sysUserWarningVo", o("sysUserId", u.sysUserId, "drugLicense", r.st.url(u.drugLicense),
                "drugLicenseDate", nz(u.drugLicenseDate), "drugQualityCert", r.st.url(u.drugQualityCert),
                "drugQualityCertDate", nz(u.drugQualityCertDate), "warningStatus", status));
    }

    static JsonObject updateWarningCert(Req r) {
        if (r.s("sysUserId") != null && !r.s("sysUserId").equals(r.me.sysUserId)) {
            throw new Biz("无权限");
        }
        String license = need(r, "drugLicense", "请上传药品经营许可证");
        String quality = need(r, "drugQualityCert", "请上传药品经营质量管理规范认证");
        String licenseDate = need(r, "drugLicenseDate", "请选择药品经营许可证到期时间");
        String qualityDate = need(r, "drugQualityCertDate", "请选择药品经营质量管理规范认证到期时间");
        if (Store.time(licenseDate) < 0 || Store.time(qualityDate) < 0) {
            throw new Biz("日期格式有误");
        }
        r.me.drugLicense = Store.bare(license);
        r.me.drugQualityCert = Store.bare(quality);
        r.me.drugLicenseDate = licenseDate;
        r.me.drugQualityCertDate = qualityDate;
        return o();
    }

    static JsonObject imInfo(Req r) {
        String sig = MockServer.base64(("mock-usersig:" + r.me.sysUserId).getBytes(StandardCharsets.UTF_8));
        return o("imUserId", r.me.sysUserId, "userSig", sig, "sdkAppId", nz(r.st.config.get("imSdkAppId")));
    }

    // ---------------------------------------------------------------- 质检单 / 批件
    /** 已过期或 30 天内到期的文件 */
    static JsonObject warningFiles(Req r) {
        JsonArray a = new JsonArray();
        long limit = System.currentTimeMillis() + 30 * Store.DAY;
        for (MedFile f : r.st.medicineFiles) {
            if (f.companyId.equals(r.me.sysUserId) && Store.time(f.termOfValidity) < limit) {
                a.add(r.st.fileJson(f));
            }
        }
        return o("medicineFileVoList", a);
    }

    static JsonObject updateWarningFiles(Req r) {
        JsonArray list = r.q.has("medicineFileList") && r.q.get("medicineFileList").isJsonArray()
                ? r.q.getAsJsonArray("medicineFileList") : new JsonArray();
        if (list.size() == 0) {
            throw new Biz("请先修改");
        }
        for (JsonElement e : list) {
            Req item = new Req(r.st, r.me, e.getAsJsonObject());
            MedFile found = null;
            for (MedFile f : r.st.medicineFiles) {
                if (f.medicineFileId.equals(item.s("medicineFileId")) && f.companyId.equals(r.me.sysUserId)) {
                    found = f;
                }
            }
            if (found == null) {
                throw new Biz("文件不存在");
            }
            if (item.s("termOfValidity") != null && Store.time(item.s("termOfValidity")) < 0) {
                throw new Biz("日期格式有误");
            }
            if (item.s("fileUrl") != null) {
                found.fileUrl = Store.bare(item.s("fileUrl"));
            }
            if (item.s("termOfValidity") != null) {
                found.termOfValidity = item.s("termOfValidity");
            }
        }
        return o();
    }

    static JsonObject fileList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (MedFile f : r.st.medicineFiles) {
            if (f.companyId.equals(r.me.sysUserId) && (r.s("fileType") == null || r.s("fileType").equals(f.fileType))) {
                all.add(r.st.fileJson(f));
            }
        }
        return o("medicineFileVoList", Store.page(all, r.page(), r.size(100)));
    }

    // ---------------------------------------------------------------- 投诉建议
    static JsonObject complain(Req r) {
        Store.Complaint c = new Store.Complaint();
        c.complainContent = need(r, "complainContent", "请输入意见反馈");
        c.complainPicUrl = need(r, "complainPicUrl", "请上传图片");
        c.id = r.st.id();
        c.userId = r.me.sysUserId;
        c.createTime = r.st.now();
        r.st.complaints.add(c);
        return o();
    }

    // ---------------------------------------------------------------- 收货地址
    private static List<Address> myAddresses(Req r) {
        List<Address> list = new ArrayList<>();
        for (int i = r.st.addresses.size() - 1; i >= 0; i--) {
            Address a = r.st.addresses.get(i);
            if (a.userId.equals(r.me.sysUserId)) {
                if ("1".equals(a.status)) {
                    list.add(0, a);
                } else {
                    list.add(a);
                }
            }
        }
        return list;
    }

    private static Address myAddress(Req r) {
        Address a = r.st.address(nz(r.s("userReceiveAddressId")));
        if (a == null || !a.userId.equals(r.me.sysUserId)) {
            throw new Biz("地址不存在");
        }
        return a;
    }

    static JsonObject addressList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Address a : Store.page(myAddresses(r), r.page(), r.size(20))) {
            out.add(r.st.addrJson(a));
        }
        return o("userReceiveAddressVoList", out);
    }

    static JsonObject saveAddress(Req r, boolean update) {
        Address a = update ? myAddress(r) : new Address();
        String name = need(r, "receiverName", "请输入姓名");
        String phone = need(r, "receiverPhone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Biz("请输入正确手机号");
        }
        if (r.st.regionNames(r.s("receiverProvince"), r.s("receiverCity"), r.s("receiverArea")) == null) {
            throw new Biz("请选择地区");
        }
        String street = need(r, "receiverAddress", "请输入详细地址");
        a.receiverName = name;
        a.receiverPhone = phone;
        a.receiverProvince = r.s("receiverProvince");
        a.receiverCity = r.s("receiverCity");
        a.receiverArea = r.s("receiverArea");
        a.receiverAddress = street;
        if (!update) {
            a.userReceiveAddressId = r.st.id();
            a.userId = r.me.sysUserId;
            a.status = myAddresses(r).isEmpty() ? "1" : "0";
            a.createTime = r.st.now();
            r.st.addresses.add(a);
        }
        return o();
    }

    static JsonObject deleteAddress(Req r) {
        Address a = myAddress(r);
        r.st.addresses.remove(a);
        List<Address> rest = myAddresses(r);
        if ("1".equals(a.status) && !rest.isEmpty()) {
            rest.get(0).status = "1";
        }
        return o();
    }

    static JsonObject defaultAddress(Req r) {
        Address a = myAddress(r);
        for (Address x : myAddresses(r)) {
            x.status = "0";
        }
        a.status = "1";
        return o();
    }

    static JsonObject getDefaultAddress(Req r) {
        for (Address a : myAddresses(r)) {
            if ("1".equals(a.status)) {
                return o("userReceiveAddressVo", r.st.addrJson(a));
            }
        }
        return o("userReceiveAddressVo", null);
    }
}
