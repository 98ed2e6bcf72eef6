/*
 * Holds the reply to an order submission: a message, a return code and the new order's id. All
 * three are Strings behind plain getters and setters and stay null until set.
 */
package com.ralsavik.pharmacy.bean;

public class CommitOrderBean {

    /**
     * msg : 反馈信息
     * medicineOrderId : 订单id
     * retcode : 返回码
     */

    private String msg;
    private String medicineOrderId;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMedicineOrderId() {
        return medicineOrderId;
    }

    public void setMedicineOrderId(String medicineOrderId) {
        this.medicineOrderId = medicineOrderId;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
