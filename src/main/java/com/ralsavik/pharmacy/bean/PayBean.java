/*
 * Holds a payment reply: a status code, a message, and payInfo, an opaque string that this class
 * stores and returns unchanged.
 */
package com.ralsavik.pharmacy.bean;

public class PayBean {

    private String msg;
    private String payInfo;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
