/*
 * Holds an order-list reply: a status code, a message, a count and a list of
 * MedicineOrderSonVoBean entries.
 */
package com.ralsavik.pharmacy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBean {
    private String msg;
    private int medicineOrderSonVoListCount;
    private String retcode;

    /**
     * Gson fills this list from whichever key the JSON uses, "list", "medicineOrderSonVoList" or
     * "returnGoodsVoList", so one class serves replies carrying any of those keys. When Gson
     * writes this class out as JSON, it uses "list".
     */
    @SerializedName(value = "list", alternate = {"medicineOrderSonVoList", "returnGoodsVoList"})
    private List<MedicineOrderSonVoBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineOrderSonVoListCount() {
        return medicineOrderSonVoListCount;
    }

    public void setMedicineOrderSonVoListCount(int medicineOrderSonVoListCount) {
        this.medicineOrderSonVoListCount = medicineOrderSonVoListCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    /**
     * The accessor is named after one of the alternate keys, not after the field list it returns.
     */
    public List<MedicineOrderSonVoBean> getMedicineOrderSonVoList() {
        return list;
    }

    public void setMedicineOrderSonVoList(List<MedicineOrderSonVoBean> list) {
        this.list = list;
    }

}
