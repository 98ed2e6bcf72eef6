/*
 * Holds a payment countdown reply: a status code, a message and payCountDownTimeStamp as a long.
 */
package com.ralsavik.pharmacy.bean;

public class PayTimeBean {

    private String msg;
    /**
     * Primitive long, so it reads 0 when never set; this class does not fix its unit.
     */
    private long payCountDownTimeStamp;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getPayCountDownTimeStamp() {
        return payCountDownTimeStamp;
    }

    public void setPayCountDownTimeStamp(long payCountDownTimeStamp) {
        this.payCountDownTimeStamp = payCountDownTimeStamp;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
