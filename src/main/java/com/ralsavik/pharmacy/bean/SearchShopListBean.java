/*
 * Gson model of the shop search results. Each SysUserVoListBean also serves as a BaseQuickAdapter
 * multi-type row, so one list can mix shop rows parsed from the server with title rows built
 * locally. The adapter picks each row's layout from getItemType alone.
 */
package com.ralsavik.pharmacy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 店铺搜索结果（SEARCH_SHOP_LIST 的返回）。
 */
public class SearchShopListBean {

    private String msg;
    private String retcode;
    /**
     * Shop rows exactly as parsed; title rows are not in the response and have to be inserted by
     * the caller.
     */
    private List<SysUserVoListBean> sysUserVoList;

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

    public List<SysUserVoListBean> getSysUserVoList() {
        return sysUserVoList;
    }

    public void setSysUserVoList(List<SysUserVoListBean> sysUserVoList) {
        this.sysUserVoList = sysUserVoList;
    }

    /**
     * 一个店铺。itemType 1 为店铺行（服务器的每一项），0 为列表前插入的标题行（只用 title）。
     */
    public static class SysUserVoListBean implements MultiItemEntity {
        /**
         * sysUserId : 店铺（医药公司）id
         * name : 店铺名称
         * companyPic : 店铺图片
         * phone : 电话
         * provinceName / cityName / areaName : 省市区
         * title : 标题行的文字（本地）
         */

        private int itemType = 1;
        /**
         * Shop id as a String. When title rows are mixed into the list, identify a shop by this
         * id, not by its position.
         */
        private String sysUserId;
        private String name;
        private String companyPic;
        private String phone;
        /**
         * Province, city and district arrive as separate names, so a view that shows one location
         * string has to join them itself.
         */
        private String provinceName;
        private String cityName;
        private String areaName;
        /**
         * Only title rows use this; on parsed shop rows it stays null unless the JSON carries a
         * title key.
         */
        private String title;

        /**
         * Parsed rows return 1: Gson builds this static nested class through its no-arg
         * constructor, so the field initializer runs, and the value changes only if the JSON
         * carries its own itemType key.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * To build a title row, create an instance, call setItemType(0) and setTitle, and insert
         * it before the shop rows.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
