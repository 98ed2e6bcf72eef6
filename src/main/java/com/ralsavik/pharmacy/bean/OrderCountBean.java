/*
 * Holds order totals by status: five counts for orders awaiting payment, delivery, receipt,
 * evaluation and refund, plus a status code and a message.
 */
package com.ralsavik.pharmacy.bean;

public class OrderCountBean {
    /**
     * The counts are Strings, so displaying them needs no conversion, but adding them does:
     * joining "2" and "3" as strings gives "23", not 5. Each count is null when unset.
     */
    private String medicineOrderToBePaidCount;
    private String medicineOrderToBeDeliveredCount;
    private String medicineOrderToBeReceivedCount;
    private String medicineOrderToBeEvaluatedCount;
    private String medicineOrderToBeRefundCount;

    public String getMedicineOrderToBePaidCount() {
        return medicineOrderToBePaidCount;
    }

    public void setMedicineOrderToBePaidCount(String medicineOrderToBePaidCount) {
        this.medicineOrderToBePaidCount = medicineOrderToBePaidCount;
    }

    public String getMedicineOrderToBeDeliveredCount() {
        return medicineOrderToBeDeliveredCount;
    }

    public void setMedicineOrderToBeDeliveredCount(String medicineOrderToBeDeliveredCount) {
        this.medicineOrderToBeDeliveredCount = medicineOrderToBeDeliveredCount;
    }

    public String getMedicineOrderToBeReceivedCount() {
        return medicineOrderToBeReceivedCount;
    }

    public void setMedicineOrderToBeReceivedCount(String medicineOrderToBeReceivedCount) {
        this.medicineOrderToBeReceivedCount = medicineOrderToBeReceivedCount;
    }

    public String getMedicineOrderToBeEvaluatedCount() {
        return medicineOrderToBeEvaluatedCount;
    }

    public void setMedicineOrderToBeEvaluatedCount(String medicineOrderToBeEvaluatedCount) {
        this.medicineOrderToBeEvaluatedCount = medicineOrderToBeEvaluatedCount;
    }

    public String getMedicineOrderToBeRefundCount() {
        return medicineOrderToBeRefundCount;
    }

    public void setMedicineOrderToBeRefundCount(String medicineOrderToBeRefundCount) {
        this.medicineOrderToBeRefundCount = medicineOrderToBeRefundCount;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    /**
     * retcode is an int here, while the other beans store it as a String. It reads 0 when absent,
     * so a missing code cannot be told apart from a code of 0.
     */
    private int retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;
}
