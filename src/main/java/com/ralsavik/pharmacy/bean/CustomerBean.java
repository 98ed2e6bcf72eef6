/*
 * Holds a reply with a message, a return code and a customer service phone number. The phone
 * number is kept as a String, so leading zeros and symbols survive.
 */
package com.ralsavik.pharmacy.bean;

public class CustomerBean {

    /**
     * msg : 反馈信息
     * customerServicePhone : 客服电话
     * retcode : 返回码
     */

    private String msg;
    private String customerServicePhone;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
