/*
 * Holds the address list response: the msg and retcode envelope plus a list of addresses, each in
 * the nested class. That class is Serializable, so one address can travel in an Intent extra or an
 * EventBus event. Both classes are plain fields with getters and setters and carry no logic.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表（LIST_ADDRESS 的返回）。
 */
public class AddressListBean {

    private String msg;
    private String retcode;
    /**
     * Null until set; no empty list is created here, so readers check for null before iterating.
     */
    private List<UserReceiveAddressVoListBean> userReceiveAddressVoList;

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

    public List<UserReceiveAddressVoListBean> getUserReceiveAddressVoList() {
        return userReceiveAddressVoList;
    }

    public void setUserReceiveAddressVoList(List<UserReceiveAddressVoListBean> userReceiveAddressVoList) {
        this.userReceiveAddressVoList = userReceiveAddressVoList;
    }

    /**
     * 一条收货地址。Serializable：编辑时作为 Intent 的 "bean" 传给 AddAddressActivity，
     * 选择地址时通过 EventBus 发回下单页。
     */
    public static class UserReceiveAddressVoListBean implements Serializable {
        /**
         * userReceiveAddressId : 地址id
         * receiverName : 收货人
         * receiverPhone : 收货人电话
         * receiverProvince / receiverCity / receiverArea : 省市区的 regionId
         * receiverProvinceName / receiverCityName / receiverAreaName : 省市区名称
         * receiverAddress : 详细地址
         * status : "1" 默认地址
         */

        private String userReceiveAddressId;
        /**
         * Receiver name and phone are kept as entered; no format is checked here.
         */
        private String receiverName;
        private String receiverPhone;
        /**
         * The three region ids and the three names below are separate fields; setting an id does
         * not update its name, so a form has to set both.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String receiverProvinceName;
        private String receiverCityName;
        private String receiverAreaName;
        private String receiverAddress;
        /**
         * A string, so the default flag is compared as text, for example "1".equals(status), not
         * as a number.
         */
        private String status;

        public String getUserReceiveAddressId() {
            return userReceiveAddressId;
        }

        public void setUserReceiveAddressId(String userReceiveAddressId) {
            this.userReceiveAddressId = userReceiveAddressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        /**
         * Returns the province region id, not its name; use getReceiverProvinceName for display.
         */
        public String getReceiverProvince() {
            return receiverProvince;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        /**
         * The display name that goes with getReceiverProvince; the two agree only as far as
         * whoever set them made them agree.
         */
        public String getReceiverProvinceName() {
            return receiverProvinceName;
        }

        public void setReceiverProvinceName(String receiverProvinceName) {
            this.receiverProvinceName = receiverProvinceName;
        }

        public String getReceiverCityName() {
            return receiverCityName;
        }

        public void setReceiverCityName(String receiverCityName) {
            this.receiverCityName = receiverCityName;
        }

        public String getReceiverAreaName() {
            return receiverAreaName;
        }

        public void setReceiverAreaName(String receiverAreaName) {
            this.receiverAreaName = receiverAreaName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        /**
         * Returns the raw status string, which is null until set.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
