/*
 * Gson model of one after-sales (return or refund) record. It holds an id, a status code kept as a
 * String next to its display text, the customer's reason, and the order the request refers to.
 * Screens can show statusStr directly and use status only for branching.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 售后（退货/退款）记录。
 */
public class ReturnGoodsVoBean {

    /**
     * returnGoodsId : 售后id
     * status : 售后状态 0 待审核 2 已同意（待退货） 3 已退货 …
     * statusStr : 状态文字
     * description : 退货原因
     * medicineOrderSonVo : 售后的订单
     */

    private String returnGoodsId;
    /**
     * Codes arrive as strings, so compare them with equals against "0", "2" and so on; comparing
     * as numbers would need parsing, and a missing value is null.
     */
    private String status;
    private String statusStr;
    private String description;
    private MedicineOrderSonVoBean medicineOrderSonVo;

    public String getReturnGoodsId() {
        return returnGoodsId;
    }

    public void setReturnGoodsId(String returnGoodsId) {
        this.returnGoodsId = returnGoodsId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MedicineOrderSonVoBean getMedicineOrderSonVo() {
        return medicineOrderSonVo;
    }

    public void setMedicineOrderSonVo(MedicineOrderSonVoBean medicineOrderSonVo) {
        this.medicineOrderSonVo = medicineOrderSonVo;
    }
}
