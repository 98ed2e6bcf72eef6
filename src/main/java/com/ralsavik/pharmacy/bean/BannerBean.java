/*
 * Holds the home carousel response: msg and retcode plus a list of slides, each with a type, a
 * target id and a picture address. It only carries data; what a tap does with the type and the id
 * is decided by the code that reads them.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 首页轮播图（BANNER 的返回）。
 */
public class BannerBean {

    private String msg;
    private String retcode;
    /**
     * Null until set; each entry is one slide.
     */
    private List<MedicineBannerVoListBean> medicineBannerVoList;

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

    public List<MedicineBannerVoListBean> getMedicineBannerVoList() {
        return medicineBannerVoList;
    }

    public void setMedicineBannerVoList(List<MedicineBannerVoListBean> medicineBannerVoList) {
        this.medicineBannerVoList = medicineBannerVoList;
    }

    public static class MedicineBannerVoListBean {
        /**
         * bannerType : 0 商品（bannerContext 为 medicineInfoId），其他 店铺（bannerContext 为 companyId）
         * bannerContext : 跳转的id
         * bannerPicUrl : 轮播图片地址，GlideImageLoader 显示它
         */

        private int bannerType;
        /**
         * Read together with bannerType, because the same string is an id of a different kind
         * depending on the type.
         */
        private String bannerContext;
        private String bannerPicUrl;

        /**
         * An int, so an unset type reads as 0 and is handled as a product.
         */
        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public String getBannerContext() {
            return bannerContext;
        }

        public void setBannerContext(String bannerContext) {
            this.bannerContext = bannerContext;
        }

        public String getBannerPicUrl() {
            return bannerPicUrl;
        }

        public void setBannerPicUrl(String bannerPicUrl) {
            this.bannerPicUrl = bannerPicUrl;
        }
    }
}
