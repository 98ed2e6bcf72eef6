/*
 * Holds a login response: msg and retcode, a token and the user profile in the nested class. Every
 * profile item, including ids, type codes and dates, is a String with its own getter and setter
 * pair, so adding an item means adding a field plus both accessors.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 登录的返回（ACCOUNT_LOGIN / LOGIN_PHONE，getSysUserVo 也用它）：token 和用户资料。
 * 用户资料由 SP 以 JSON 存下，所以资料的每一项都要在 SysUserVoBean 里有字段。
 */
public class LoginBean {

    private String msg;
    private String retcode;
    /**
     * The token is a separate field from the profile, so storing the profile alone does not keep
     * it.
     */
    private String token;
    /**
     * Null until set, so readers check it before reading any profile item.
     */
    private SysUserVoBean sysUserVo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SysUserVoBean getSysUserVo() {
        return sysUserVo;
    }

    public void setSysUserVo(SysUserVoBean sysUserVo) {
        this.sysUserVo = sysUserVo;
    }

    /**
     * One user's profile, used for both company and pharmacy accounts; items that do not apply to
     * an account can stay null.
     */
    public static class SysUserVoBean {
        /**
         * sysUserId : 用户id（医药公司的 sysUserId 即 companyId）
         * account : 账号
         * userType : "1" 医药公司，"2" 药店
         * name : 公司/药店名称
         * phone : 手机号
         * contactInfo : 联系方式
         * province : 省 regionId
         * city : 市 regionId
         * area : 区 regionId
         * provinceName : 省
         * cityName : 市
         * areaName : 区
         * address : 详细地址
         * businessLicense : 营业执照
         * drugLicense : 药品经营许可证
         * drugLicenseDate : 药品经营许可证有效期
         * drugQualityCert : 经营质量认证
         * drugQualityCertDate : 经营质量认证有效期
         * idCardFront : 身份证正面
         * idCardBack : 身份证反面
         * companyPic : 公司背景照
         * postageDesc : 快递说明（医药公司）
         */

        private String sysUserId;
        private String account;
        /**
         * A string code, so compare it as text: "1".equals(userType) for a company and "2" for a
         * pharmacy; any other value, or null, matches neither.
         */
        private String userType;
        private String name;
        private String phone;
        private String contactInfo;
        /**
         * Region ids for province, city and area; the matching display names are the three fields
         * below, and nothing here keeps the two sets in step.
         */
        private String province;
        private String city;
        private String area;
        private String provinceName;
        private String cityName;
        private String areaName;
        /**
         * Holds only the detail line; province, city and area are in their own fields.
         */
        private String address;
        /**
         * Licence and certificate values are stored as given, each next to its own validity date
         * field.
         */
        private String businessLicense;
        private String drugLicense;
        /**
         * A date kept as text; comparing it with today needs parsing in a format this class does
         * not fix.
         */
        private String drugLicenseDate;
        private String drugQualityCert;
        private String drugQualityCertDate;
        /**
         * The two identity card sides are separate fields, read and written independently.
         */
        private String idCardFront;
        private String idCardBack;
        private String companyPic;
        /**
         * Like the other items it is null until set; nothing in this class ties it to userType.
         */
        private String postageDesc;

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        /**
         * Returns the region id, not the name; use getProvinceName for display.
         */
        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * A display name that is not looked up from getProvince.
         */
        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getDrugLicense() {
            return drugLicense;
        }

        public void setDrugLicense(String drugLicense) {
            this.drugLicense = drugLicense;
        }

        public String getDrugLicenseDate() {
            return drugLicenseDate;
        }

        public void setDrugLicenseDate(String drugLicenseDate) {
            this.drugLicenseDate = drugLicenseDate;
        }

        public String getDrugQualityCert() {
            return drugQualityCert;
        }

        public void setDrugQualityCert(String drugQualityCert) {
            this.drugQualityCert = drugQualityCert;
        }

        public String getDrugQualityCertDate() {
            return drugQualityCertDate;
        }

        public void setDrugQualityCertDate(String drugQualityCertDate) {
            this.drugQualityCertDate = drugQualityCertDate;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getPostageDesc() {
            return postageDesc;
        }

        public void setPostageDesc(String postageDesc) {
            this.postageDesc = postageDesc;
        }
    }
}
