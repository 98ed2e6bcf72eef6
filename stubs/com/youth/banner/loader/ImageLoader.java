// Stand-in for the youth Banner 1.x library (not served by any registry here): com.youth.banner.loader.ImageLoader.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 轮播图每一页的图片加载器：Banner 用 createImageView 建出每页的 ImageView，
 * 再用 displayImage 把 setImages 里的那一项显示上去。
 */
public abstract class ImageLoader implements Serializable {

    /**
     * path 是 Banner.setImages 的列表里的一项，原样传入（可以是 String 也可以是别的对象）。
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
