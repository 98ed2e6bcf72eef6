/*
 * Holds a cart listing response: a message, a String code and a list of shop groups, each carrying
 * its own list of goods entries. Both levels also carry a boolean selection flag that starts false
 * and changes only through setChoose. The two flags are separate fields, and nothing here updates
 * a group's flag when its items change or the reverse. Code that selects goods must keep the two
 * levels in step itself.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class ShopCartListBean {
    private String msg;
    private String retcode;
    private List<UserShopCarVoListBean> userShopCarVoList;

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

    public List<UserShopCarVoListBean> getUserShopCarVoList() {
        return userShopCarVoList;
    }

    public void setUserShopCarVoList(List<UserShopCarVoListBean> userShopCarVoList) {
        this.userShopCarVoList = userShopCarVoList;
    }

    /**
     * One shop group in the cart: shop name, shop user id, its selection flag and its goods
     * entries. The goods list is null until set and is stored and returned by reference.
     */
    public static class UserShopCarVoListBean {

        private String userShopName;
        private String userShopUserId;
        /**
         * The explicit false matches the boolean default. The accessors are named isChoose and
         * setChoose, so in bean terms the property is choose, not isChoose.
         */
        private boolean isChoose = false;
        private List<UserShopCarGoodsInfoVoListBean> userShopCarGoodsInfoVoList;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getUserShopName() {
            return userShopName;
        }

        public void setUserShopName(String userShopName) {
            this.userShopName = userShopName;
        }

        public String getUserShopUserId() {
            return userShopUserId;
        }

        public void setUserShopUserId(String userShopUserId) {
            this.userShopUserId = userShopUserId;
        }

        public List<UserShopCarGoodsInfoVoListBean> getUserShopCarGoodsInfoVoList() {
            return userShopCarGoodsInfoVoList;
        }

        public void setUserShopCarGoodsInfoVoList(List<UserShopCarGoodsInfoVoListBean> userShopCarGoodsInfoVoList) {
            this.userShopCarGoodsInfoVoList = userShopCarGoodsInfoVoList;
        }

        /**
         * One goods entry inside a shop group, with prices, pictures, ids, a count, status data
         * and its own selection flag. Every value except the flag is a String and is null until
         * set.
         */
        public static class UserShopCarGoodsInfoVoListBean {

            /**
             * Prices are Strings, so a value such as "9.90" is kept as text, and any arithmetic
             * over selected entries needs the caller to convert it first.
             */
            private String actPrice;
            /**
             * Banner picture data as a single String, as in AddGoodsBody; nothing here splits it.
             */
            private String bannerPicUrlList;
            private String companyId;
            private String markPrice;
            private String medicineHeadUrl;
            private String medicineInfoId;
            private String medicineName;
            /**
             * payCount is a String, matching CartCountBody rather than AddCartBody, which uses an
             * int.
             */
            private String payCount;
            private String specifications;
            /**
             * status and statusStr are separate fields, and neither is derived from the other
             * here, so setting one leaves the other unchanged.
             */
            private String status;
            private String termOfValidity;
            private String usageDosage;
            private String userShopCarId;
            private String statusStr;
            /**
             * Independent of the group's flag. Setting every entry's flag to true leaves
             * UserShopCarVoListBean.isChoose false until it is set as well, and clearing the group
             * flag does not clear the entries.
             */
            private boolean isChoose = false;

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public String getActPrice() {
                return actPrice;
            }

            public void setActPrice(String actPrice) {
                this.actPrice = actPrice;
            }

            public String getBannerPicUrlList() {
                return bannerPicUrlList;
            }

            public void setBannerPicUrlList(String bannerPicUrlList) {
                this.bannerPicUrlList = bannerPicUrlList;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getMarkPrice() {
                return markPrice;
            }

            public void setMarkPrice(String markPrice) {
                this.markPrice = markPrice;
            }

            public String getMedicineHeadUrl() {
                return medicineHeadUrl;
            }

            public void setMedicineHeadUrl(String medicineHeadUrl) {
                this.medicineHeadUrl = medicineHeadUrl;
            }

            public String getMedicineInfoId() {
                return medicineInfoId;
            }

            public void setMedicineInfoId(String medicineInfoId) {
                this.medicineInfoId = medicineInfoId;
            }

            public String getMedicineName() {
                return medicineName;
            }

            public void setMedicineName(String medicineName) {
                this.medicineName = medicineName;
            }

            public String getPayCount() {
                return payCount;
            }

            public void setPayCount(String payCount) {
                this.payCount = payCount;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }

            public String getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(String usageDosage) {
                this.usageDosage = usageDosage;
            }

            public String getUserShopCarId() {
                return userShopCarId;
            }

            public void setUserShopCarId(String userShopCarId) {
                this.userShopCarId = userShopCarId;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }
    }
}
