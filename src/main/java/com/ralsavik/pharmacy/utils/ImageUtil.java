/*
 * Static Glide helpers that load a model into an ImageView in one of several styles: rounded
 * corners, circle, plain center-crop, or a bitmap resized so the view spans the screen width.
 * Rounded and circle loads pair the main request with a thumbnail request that draws the default
 * icon through the same shape transform, because Glide draws placeholders without the transform.
 * The private builders at the end create those thumbnail requests. No state is kept between calls,
 * and each request is bound to the lifecycle of the Context given to Glide.with.
 */
package com.ralsavik.pharmacy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralsavik.pharmacy.R;
import com.luck.picture.lib.tools.ScreenUtils;

/**
 * Every method is static and returns before the image arrives, because Glide finishes the load
 * asynchronously.
 */
public class ImageUtil {

    //自动圆角
    public static void loadRound(Context context, Object res, ImageView img, int radius) {
        // The radius is taken in dp, and dip2px turns it into pixels. The same pixel value feeds
        // both the main transform and the rounded thumbnail, so their corners match.
        int rad = ScreenUtils.dip2px(context, radius);
        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundedCornersTransform(rad, GlideRoundedCornersTransform.CornerType.ALL));
        // The placeholder and error show the plain default icon. The thumbnail draws that icon
        // with the same rounded corners, so the slot already has its final shape before the real
        // image lands.
        Glide.with(context).load(res)
                .centerCrop()//设置图片大小与imageview一样大
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .thumbnail(loadRoundTransform(context, rad))
                .thumbnail(loadRoundTransform(context, rad))
                .apply(requestOptions)
                .into(img);

    }

    //自动圆角
    public static void loadRound(Context context, Object res, ImageView img, int radius, int defaultIcon) {
        // Works like the overload above, except that defaultIcon replaces the built-in icon for
        // the placeholder, the error image and the rounded thumbnail. It must be a drawable or
        // mipmap resource id.
        int rad = ScreenUtils.dip2px(context, radius);
        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundedCornersTransform(rad, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).load(res)
                .centerCrop()//设置图片大小与imageview一样大
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .thumbnail(loadRoundTransform(context, rad, defaultIcon))
                .thumbnail(loadRoundTransform(context, rad, defaultIcon))
                .apply(requestOptions)
                .into(img);
    }

    //加载圆形图片
    public static void loadCircle(Context context, String url, ImageView img) {
        // The error and placeholder are set on the same options as CircleCrop, so applying these
        // options configures all three on the main request.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        // The thumbnail request is built from the ImageView's own context, not the context
        // argument.
        Glide.with(context).load(url)
                .apply(requestOptions)//设置图片加载的样式
                .thumbnail(loadCircleTransform(img.getContext()))
                .thumbnail(loadCircleTransform(img.getContext()))
                .into(img);
    }


    // 按屏幕宽度等比缩放显示图片
    public static void load(Context context, String uri, final ImageView img) {
        // Loads as a Bitmap into a custom target so the real pixel size is known before display.
        // No placeholder or error image is set, so on failure the view keeps whatever it showed
        // before.
        Glide.with(context).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int w = resource.getWidth();
                int h = resource.getHeight();
                // Integer math keeps the aspect ratio at full screen width: a 600x400 bitmap on a
                // 1080-pixel screen gives 1080 * 400 / 600 = 720. Multiplying before dividing
                // keeps precision that dividing first would lose.
                int height = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * h / w;
                // The existing layout params are edited in place, so the view must already have
                // params when the bitmap arrives.
                ViewGroup.LayoutParams lp = img.getLayoutParams();
                lp.height = height;
                lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                img.setImageBitmap(resource);
            }
        });
    }

    //加载图片
    public static void loadNormalImage(Context context, Object res, ImageView img) {
        // The try covers Glide.with and the request setup, which can throw at once, for example
        // for an Activity that is already destroyed. Failures during the load itself reach the
        // listener instead.
        try {
            Glide.with(context).load(res).centerCrop()
                    .error(R.mipmap.icon_default)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(R.mipmap.icon_default)//图片加载出来前，显示的图片
                    .fallback(R.mipmap.icon_default)
                    .into(img);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 圆形默认图，作为缩略图使用
     */
    private static RequestBuilder<Drawable> loadCircleTransform(Context context) {
        // Draws the default icon cropped to a circle, for use as the thumbnail of loadCircle.
        return Glide.with(context).load(R.mipmap.icon_default)
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()));
    }

    /**
     * 圆角默认图，作为缩略图使用
     */
    private static RequestBuilder<Drawable> loadRoundTransform(Context context, float radius) {
        // The radius arrives as the int pixel value computed in loadRound, widened to float, so it
        // is already in pixels, not dp.
        return Glide.with(context).load(R.mipmap.icon_default)
                .apply(new RequestOptions().centerCrop().transform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL)));
    }

    /**
     * 圆角默认图，作为缩略图使用
     */
    private static RequestBuilder<Drawable> loadRoundTransform(Context context, float radius, int defaultIcon) {
        // Same as above, but with the caller's icon resource, for the loadRound overload that
        // takes defaultIcon.
        return Glide.with(context).load(defaultIcon)
                .apply(new RequestOptions().centerCrop().transform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL)));
    }
}
