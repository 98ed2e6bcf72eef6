/*
 * Gson model of the APP_PAY response for WeChat payment: status fields plus a nested PayInfoBean.
 * PayOrderActivity.loadWx copies each PayInfoBean value into a WeChat PayReq field of the same
 * meaning and sends it unchanged, so these values must reach the SDK exactly as the server
 * produced them.
 */
package com.ralsavik.pharmacy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数（APP_PAY，payChannel "1" 的返回）。
 */
public class PayWxInfo {

    private String msg;
    private String retcode;
    /**
     * Holds the parameters for the payment request; Gson leaves it null when the JSON has no
     * payInfo object.
     */
    private PayInfoBean payInfo;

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

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public static class PayInfoBean {
        /**
         * appid : 微信 appId
         * partnerid : 商户号
         * prepayid : 预支付交易会话id
         * package : 扩展字段（package 是 Java 关键字，字段名为 packageX）
         * noncestr : 随机字符串
         * timestamp : 时间戳
         * sign : 签名
         */

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Maps the JSON key package onto packageX. The field can be renamed freely, but without
         * this annotation Gson would look for a key packageX, and PayReq.packageValue would
         * receive null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String; loadWx passes it through String.valueOf, which returns the same text,
         * into PayReq.timeStamp.
         */
        private String timestamp;
        /**
         * Forwarded as-is to PayReq.sign; changing any sibling value on the client would no longer
         * match what the server returned.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
