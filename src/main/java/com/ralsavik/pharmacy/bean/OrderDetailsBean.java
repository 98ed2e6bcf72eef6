/*
 * Wraps the reply for one order: a status code, a message and a single MedicineOrderSonVoBean, the
 * same element type that OrderBean holds in its list.
 */
package com.ralsavik.pharmacy.bean;

public class OrderDetailsBean {

    private String msg;
    /**
     * Null until set, so callers check it before reading the order.
     */
    private MedicineOrderSonVoBean medicineOrderSonVo;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MedicineOrderSonVoBean getMedicineOrderSonVo() {
        return medicineOrderSonVo;
    }

    public void setMedicineOrderSonVo(MedicineOrderSonVoBean medicineOrderSonVo) {
        this.medicineOrderSonVo = medicineOrderSonVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
