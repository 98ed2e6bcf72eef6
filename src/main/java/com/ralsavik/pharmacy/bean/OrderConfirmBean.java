/*
 * Models an order-confirmation reply as a three-level tree. The reply holds a list of groups, each
 * group has a shop id and name, a total and its own list of goods, and each goods entry holds one
 * medicine's prices, quantity and stock flag. Every class in the tree implements Serializable,
 * which Java serialization requires of each object it reaches, so the whole reply can be written
 * out as long as the assigned lists are serializable too. Accessors read or assign fields
 * directly, and no total is checked against the goods it groups.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets one derived from its
 * shape, and changing any of them stops data serialized before the change from reading back.
 */
public class OrderConfirmBean  implements Serializable {

    private String msg;
    private String retcode;
    private List<OrderConfirmVoListBean> orderConfirmVoList;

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

    public List<OrderConfirmVoListBean> getOrderConfirmVoList() {
        return orderConfirmVoList;
    }

    public void setOrderConfirmVoList(List<OrderConfirmVoListBean> orderConfirmVoList) {
        this.orderConfirmVoList = orderConfirmVoList;
    }

    /**
     * Static nested class, so a group can be created without an OrderConfirmBean and added to the
     * reply's list afterwards.
     */
    public static class OrderConfirmVoListBean  implements Serializable {

        /**
         * Group total as text; this class stores it as given and does not recompute it from the
         * goods, so editing a goods entry leaves the total unchanged.
         */
        private String realAllPrice;
        private String userBaseId;
        private String userShopName;
        private List<OrderConfirmGoodsVoListBean> orderConfirmGoodsVoList;

        public String getRealAllPrice() {
            return realAllPrice;
        }

        public void setRealAllPrice(String realAllPrice) {
            this.realAllPrice = realAllPrice;
        }

        public String getUserBaseId() {
            return userBaseId;
        }

        public void setUserBaseId(String userBaseId) {
            this.userBaseId = userBaseId;
        }

        public String getUserShopName() {
            return userShopName;
        }

        public void setUserShopName(String userShopName) {
            this.userShopName = userShopName;
        }

        public List<OrderConfirmGoodsVoListBean> getOrderConfirmGoodsVoList() {
            return orderConfirmGoodsVoList;
        }

        public void setOrderConfirmGoodsVoList(List<OrderConfirmGoodsVoListBean> orderConfirmGoodsVoList) {
            this.orderConfirmGoodsVoList = orderConfirmGoodsVoList;
        }

        public static class OrderConfirmGoodsVoListBean  implements Serializable {

            private String actPrice;
            private String bannerPicUrlList;
            /**
             * Stock flag kept as a String rather than a boolean, so callers compare it against
             * whatever text the reply uses and must treat null as a separate case.
             */
            private String isOutStock;
            private String markPrice;
            /**
             * Quantity as text, so a line total needs parsing first: for "2" at actPrice "9.90",
             * the caller gets 19.80 only after converting both values.
             */
            private String medicineCount;
            private String medicineHeadUrl;
            private String medicineInfoId;
            private String medicineName;
            /**
             * realPrice is the only int among the price fields. It reads 0 when absent, while
             * actPrice and markPrice are Strings that read null, and it cannot hold a fractional
             * amount.
             */
            private int realPrice;
            private String specifications;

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

            public String getIsOutStock() {
                return isOutStock;
            }

            public void setIsOutStock(String isOutStock) {
                this.isOutStock = isOutStock;
            }

            public String getMarkPrice() {
                return markPrice;
            }

            public void setMarkPrice(String markPrice) {
                this.markPrice = markPrice;
            }

            public String getMedicineCount() {
                return medicineCount;
            }

            public void setMedicineCount(String medicineCount) {
                this.medicineCount = medicineCount;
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

            public int getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(int realPrice) {
                this.realPrice = realPrice;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }
        }
    }
}
