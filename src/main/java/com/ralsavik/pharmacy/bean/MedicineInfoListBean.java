/*
 * Carries a batch of medicine records as a list of MedicaineBean, together with a count, a status
 * code and a message, and implements Serializable like its element type.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;
import java.util.List;

public class MedicineInfoListBean implements Serializable {
    private String msg;
    /**
     * Held separately from the list, so it can differ from getMedicineInfoVoList().size(). Nothing
     * here keeps the two in step, and this field is 0 when unset while the list is null.
     */
    private int medicineInfoCount;
    private String retcode;
    private List<MedicaineBean> medicineInfoVoList;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineInfoCount() {
        return medicineInfoCount;
    }

    public void setMedicineInfoCount(int medicineInfoCount) {
        this.medicineInfoCount = medicineInfoCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<MedicaineBean> getMedicineInfoVoList() {
        return medicineInfoVoList;
    }

    public void setMedicineInfoVoList(List<MedicaineBean> medicineInfoVoList) {
        this.medicineInfoVoList = medicineInfoVoList;
    }

}
