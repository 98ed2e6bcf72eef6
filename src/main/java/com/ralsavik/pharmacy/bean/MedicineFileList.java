/*
 * Holds one reply with a message, a return code and a list of file records, each keeping id, type,
 * name, image address and validity as strings. Only the nested record is Serializable and the
 * reply wrapper is not, so pass the list on, not the whole reply.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 即将过期/已过期的质检单、批件（MEDICINE_FILE_LIST 的返回）。
 */
public class MedicineFileList {

    private String msg;
    private String retcode;
    /**
     * Null until set; no empty list is created.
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

    /**
     * Serializable：列表作为 Intent 的 "medicineFileVoList" 传给 ChangeAccessoryActivity。
     * 修改后整条经 RequestBodyD.AccessoryBody 由 Jackson 发回服务器（每个 getter 都是一项），
     * 服务器用 medicineFileId 找到这条文件。
     */
    public static class MedicineFileVoListBean implements Serializable {
        /**
         * medicineFileId : 文件id
         * fileType : "0" 质检单，"1" 批件
         * fileName : 文件名称
         * fileUrl : 文件图片地址
         * termOfValidity : 有效期
         */

        private String medicineFileId;
        /**
         * Every field is a String, which is Serializable, so the record serializes as it is. A new
         * field of a non-serializable type would make serialization fail. No serialVersionUID is
         * declared, so the runtime derives one from the class shape, and adding or removing a
         * field changes it.
         */
        private String fileType;
        private String fileName;
        private String fileUrl;
        /**
         * Kept as unparsed text; nothing here compares it with the current date.
         */
        private String termOfValidity;

        public String getMedicineFileId() {
            return medicineFileId;
        }

        public void setMedicineFileId(String medicineFileId) {
            this.medicineFileId = medicineFileId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            this.termOfValidity = termOfValidity;
        }
    }
}
