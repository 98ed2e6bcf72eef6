/*
 * Holds the list of inspection and approval documents for a medicine: msg, retcode and a list of
 * entries that each carry one picture address.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 质检单/批件列表（MED_FILE_LIST 的返回），fileType "0" 质检单，"1" 批件。
 */
public class FileTypeBean {

    private String msg;
    private String retcode;
    /**
     * Null until set; entries carry no fileType of their own, so which kind a list holds depends
     * on the request that fetched it.
     */
    private List<MedicineFileVoListBean> medicineFileVoList;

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

    public List<MedicineFileVoListBean> getMedicineFileVoList() {
        return medicineFileVoList;
    }

    public void setMedicineFileVoList(List<MedicineFileVoListBean> medicineFileVoList) {
        this.medicineFileVoList = medicineFileVoList;
    }

    public static class MedicineFileVoListBean {
        /**
         * fileUrl : 文件图片地址
         */

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
