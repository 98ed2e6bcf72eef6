/*
 * Holds a goods search response: a message, a String code, an int and a list of MedicaineBean
 * entries, all with plain accessors.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class SearchGoodsBean {
    private String msg;
    /**
     * This field is an int, a single number rather than a list, and its getter and setter both use
     * int.
     */
    private int medicineInfoVoList;
    private String retcode;
    /**
     * This field holds the List of MedicaineBean results, stored and returned by reference.
     */
    private List<MedicaineBean> medicineInfoCount;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineInfoVoList() {
        return medicineInfoVoList;
    }

    public void setMedicineInfoVoList(int medicineInfoVoList) {
        this.medicineInfoVoList = medicineInfoVoList;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<MedicaineBean> getMedicineInfoCount() {
        return medicineInfoCount;
    }

    public void setMedicineInfoCount(List<MedicaineBean> medicineInfoCount) {
        this.medicineInfoCount = medicineInfoCount;
    }
}
