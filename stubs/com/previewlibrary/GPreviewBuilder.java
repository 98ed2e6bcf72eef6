// Stand-in for ZoomPreviewPicture (not served by any registry here): com.previewlibrary.GPreviewBuilder.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * 打开全屏图片预览（GPreviewActivity），显示 setCurrentIndex 指定的那一张。
 */
public class GPreviewBuilder {

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <E extends IThumbViewInfo> GPreviewBuilder setSingleData(E imgUrl) {
        ArrayList<Parcelable> list = new ArrayList<>();
        list.add(imgUrl);
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGE_PATHS, list);
        return this;
    }

    /**
     * 这里的预览不支持缩放，设置只是记下。
     */
    public GPreviewBuilder setIsScale(boolean isScale) {
        intent.putExtra(GPreviewActivity.KEY_IS_SCALE, isScale);
        return this;
    }

    /**
     * true 时单击图片关闭预览。
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * 只显示一张图，指示器不显示，设置只是记下。
     */
    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        // The screen opens with no transition from the thumbnail's bounds, unlike the library,
        // which animates the image out of its thumbnail.
        activity.startActivity(intent);
    }

    public enum IndicatorType {
        Dot
    }
}
