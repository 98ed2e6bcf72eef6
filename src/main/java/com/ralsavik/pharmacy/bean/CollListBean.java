/*
 * Holds the favourite shops response: msg and retcode plus a list of shops, each with id, name,
 * address, phone and logo. Fields only, with no logic.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 收藏的店铺列表（COLL_LIST 的返回）。
 */
public class CollListBean {

    private String msg;
    private String retcode;
    /**
     * Null until set; each entry is one favourite shop.
     */
    private List<MedicineCollectVoListBean> medicineCollectVoList;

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

    public List<MedicineCollectVoListBean> getMedicineCollectVoList() {
        return medicineCollectVoList;
    }

    public void setMedicineCollectVoList(List<MedicineCollectVoListBean> medicineCollectVoList) {
        this.medicineCollectVoList = medicineCollectVoList;
    }

    public static class MedicineCollectVoListBean {
        /**
         * companyId : 店铺id
         * companyName : 店铺名称
         * companyAddress : 店铺地址
         * phone : 电话
         * companyLogo : 店铺图片
         */

        private String companyId;
        private String companyName;
        private String companyAddress;
        private String phone;
        private String companyLogo;

        /**
         * The only field that identifies the shop; the other fields are for display.
         */
        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        /**
         * The phone is a plain string; no number format is enforced here.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The logo value as received; nothing here checks it.
         */
        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }
    }
}
