/*
 * Holds a qualification warning response: a return code and a message beside one nested object.
 * That object has the user's id, a warning status, and two certificate image values, each paired
 * with an expiry date kept as text. Both classes implement Serializable, and every value is a
 * plain String stored as set, with no parsing of the dates.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;

public class WarningCertBean implements Serializable {

    private String retcode;
    private String msg;
    /**
     * The nested type implements Serializable too. Without that, serializing this bean would throw
     * NotSerializableException whenever this field is non-null.
     */
    private SysUserWarningVoBean sysUserWarningVo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SysUserWarningVoBean getSysUserWarningVo() {
        return sysUserWarningVo;
    }

    public void setSysUserWarningVo(SysUserWarningVoBean sysUserWarningVo) {
        this.sysUserWarningVo = sysUserWarningVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public static class SysUserWarningVoBean implements Serializable{

        private String drugLicense;//药品经营许可证图片
        /**
         * No method here parses these date strings, so a caller comparing an expiry with today
         * must parse them first.
         */
        private String drugLicenseDate;//药品经营许可证有效期截止日期
        private String drugQualityCert;//药品经营质量认证图片
        private String drugQualityCertDate;//药品经营质量认证有效期截止日期
        private String sysUserId;
        /**
         * Stored and returned as an opaque String; this class defines no allowed values and checks
         * none.
         */
        private String warningStatus;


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

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        public String getWarningStatus() {
            return warningStatus;
        }

        public void setWarningStatus(String warningStatus) {
            this.warningStatus = warningStatus;
        }
    }
}
