/*
 * Holds a reply with a message, a return code and a medicine order id. It has the same three
 * fields as CommitOrderBean but is a separate type.
 */
package com.ralsavik.pharmacy.bean;

public class ContinuePayBean {

    /**
     * msg : 返回信息
     * medicineOrderId : 药品订单id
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
