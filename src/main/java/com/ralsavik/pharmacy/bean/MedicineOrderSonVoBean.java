/*
 * Holds one sub-order as read back from the server, with an address object and a list of goods
 * lines nested inside. The top-level fields carry ids, time, tracking number, amount, pay channel,
 * shop name and status as strings. The address and each goods line are separate nested types with
 * their own fields. Nothing is computed or checked: the amount is not summed from the goods lines
 * and the status text is not derived from the status code, so both must be read as given.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 子订单（按卖家拆分后的订单）：订单列表的一项、订单详情、售后记录里的订单。
 */
public class MedicineOrderSonVoBean {

    /**
     * medicineOrderId : 总订单id（支付用）
     * medicineOrderSonId : 子订单id
     * createTime : 下单时间
     * logisticsNumber : 物流单号
     * payAmount : 订单金额
     * payChannel : 支付方式 "1" 微信，其他 支付宝
     * shopName : 店铺名称
     * status : 订单状态 0 待支付 1 待发货 3 待收货 4 可评价 …
     * statusStr : 状态文字
     * payUserAddressJson : 收货地址
     * payUserGoodsInfo : 商品
     */

    private String medicineOrderId;
    /**
     * The sub-order id; BodyDeliver and ContinuePayBody in LvRequestBody take this value, while
     * BodyPay takes medicineOrderId instead.
     */
    private String medicineOrderSonId;
    private String createTime;
    private String logisticsNumber;
    /**
     * A String, so any arithmetic needs parsing first, and decimal places are as the server sent
     * them.
     */
    private String payAmount;
    /**
     * A text code, so test it with equals against "1" and not as a number.
     */
    private String payChannel;
    private String shopName;
    /**
     * Numeric codes are held as strings, so compare with equals, e.g. "0".equals(status) for an
     * unpaid order.
     */
    private String status;
    /**
     * Ready-made text from the server that is not derived from status here, so the two agree only
     * if the server keeps them in step.
     */
    private String statusStr;
    /**
     * Null when the reply omits it; check before reading any address field.
     */
    private PayUserAddressJsonBean payUserAddressJson;
    /**
     * Null until set; order is kept as received.
     */
    private List<PayUserGoodsInfoBean> payUserGoodsInfo;

    public String getMedicineOrderId() {
        return medicineOrderId;
    }

    public void setMedicineOrderId(String medicineOrderId) {
        this.medicineOrderId = medicineOrderId;
    }

    public String getMedicineOrderSonId() {
        return medicineOrderSonId;
    }

    public void setMedicineOrderSonId(String medicineOrderSonId) {
        this.medicineOrderSonId = medicineOrderSonId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public PayUserAddressJsonBean getPayUserAddressJson() {
        return payUserAddressJson;
    }

    public void setPayUserAddressJson(PayUserAddressJsonBean payUserAddressJson) {
        this.payUserAddressJson = payUserAddressJson;
    }

    public List<PayUserGoodsInfoBean> getPayUserGoodsInfo() {
        return payUserGoodsInfo;
    }

    public void setPayUserGoodsInfo(List<PayUserGoodsInfoBean> payUserGoodsInfo) {
        this.payUserGoodsInfo = payUserGoodsInfo;
    }

    /**
     * The address as stored on the order; regionFull is a single text for province, city and area,
     * unlike the three separate region ids of LvRequestBody.BodyAddress.
     */
    public static class PayUserAddressJsonBean {
        /**
         * addressName : 收货人
         * mobile : 收货人电话
         * regionFull : 省市区
         * address : 详细地址
         */

        private String addressName;
        private String mobile;
        private String regionFull;
        private String address;

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegionFull() {
            return regionFull;
        }

        public void setRegionFull(String regionFull) {
            this.regionFull = regionFull;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One goods line. Price and count are strings and nothing here multiplies them, e.g. a line
     * with actPrice "12.50" and medicineCount "2" needs both parsed before 25.00 can be shown.
     */
    public static class PayUserGoodsInfoBean {
        /**
         * medicineHeadUrl : 商品主图
         * medicineName : 商品名称
         * specifications : 规格
         * actPrice : 售价
         * medicineCount : 数量
         */

        private String medicineHeadUrl;
        private String medicineName;
        private String specifications;
        private String actPrice;
        private String medicineCount;

        public String getMedicineHeadUrl() {
            return medicineHeadUrl;
        }

        public void setMedicineHeadUrl(String medicineHeadUrl) {
            this.medicineHeadUrl = medicineHeadUrl;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getActPrice() {
            return actPrice;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        public String getMedicineCount() {
            return medicineCount;
        }

        public void setMedicineCount(String medicineCount) {
            this.medicineCount = medicineCount;
        }
    }
}
