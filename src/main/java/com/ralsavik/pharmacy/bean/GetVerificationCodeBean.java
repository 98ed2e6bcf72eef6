/*
 * Holds a picture captcha response: msg, retcode, the image as base64 text and the id that names
 * this captcha.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 图片验证码（GET_VERIFICATION_CODE 的返回）：图片的 base64 和登录时带回的验证码id。
 */
public class GetVerificationCodeBean {

    private String msg;
    private String retcode;
    /**
     * Base64 text of the image; it has to be decoded to bytes, for example with
     * android.util.Base64, before it can be shown.
     */
    private String verificationCodeBase64;
    /**
     * Sent back together with the typed code, so it has to be kept from this response until the
     * login request.
     */
    private String verificationCodeId;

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

    public String getVerificationCodeBase64() {
        return verificationCodeBase64;
    }

    public void setVerificationCodeBase64(String verificationCodeBase64) {
        this.verificationCodeBase64 = verificationCodeBase64;
    }

    public String getVerificationCodeId() {
        return verificationCodeId;
    }

    public void setVerificationCodeId(String verificationCodeId) {
        this.verificationCodeId = verificationCodeId;
    }
}
