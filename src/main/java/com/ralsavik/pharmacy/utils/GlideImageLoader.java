/*
 * Adapts banner items to the app's image loading: a home banner bean is reduced to its picture
 * URL, and any other path object is passed on unchanged.
 */
package com.ralsavik.pharmacy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.ralsavik.pharmacy.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：path 是图片地址（String），或首页轮播的 BannerBean.MedicineBannerVoListBean。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object res = path;
        if (path instanceof BannerBean.MedicineBannerVoListBean) {
            res = ((BannerBean.MedicineBannerVoListBean) path).getBannerPicUrl();
        }
        ImageUtil.loadNormalImage(context, res, imageView);
    }
}
