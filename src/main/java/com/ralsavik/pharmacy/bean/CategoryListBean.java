/*
 * Holds a reply listing medicine categories: a message, a return code, a category count and a list
 * of category records. The count and the list are set separately, and nothing here keeps the count
 * equal to the list size. On top of the reply keys, the nested record adds a selection flag for
 * local use.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class CategoryListBean {

    /**
     * msg : 返回信息
     * medicineCategoryCount : 门类药品
     * retcode : 返回码
     * medicineCategoryVoList : [{"categoryImageUrl":"图片地址","categoryName":"门类名称","medicineCategoryId":"门类id"}]
     */

    private String msg;
    /**
     * This is an int, so a missing value reads 0 rather than null.
     */
    private int medicineCategoryCount;
    private String retcode;
    /**
     * Stays null when the reply has no list, so check it before iterating.
     */
    private List<MedicineCategoryVoListBean> medicineCategoryVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineCategoryCount() {
        return medicineCategoryCount;
    }

    public void setMedicineCategoryCount(int medicineCategoryCount) {
        this.medicineCategoryCount = medicineCategoryCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<MedicineCategoryVoListBean> getMedicineCategoryVoList() {
        return medicineCategoryVoList;
    }

    public void setMedicineCategoryVoList(List<MedicineCategoryVoListBean> medicineCategoryVoList) {
        this.medicineCategoryVoList = medicineCategoryVoList;
    }

    public static class MedicineCategoryVoListBean {
        /**
         * categoryImageUrl : 图片地址
         * categoryName : 门类名称
         * medicineCategoryId : 门类id
         */

        private String categoryImageUrl;
        private String categoryName;
        private String medicineCategoryId;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * Not among the sample keys. It defaults to false and is written inside the class only by
         * setChoose, so selection state lives on each record.
         */
        private boolean isChoose;

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getMedicineCategoryId() {
            return medicineCategoryId;
        }

        public void setMedicineCategoryId(String medicineCategoryId) {
            this.medicineCategoryId = medicineCategoryId;
        }
    }
}
