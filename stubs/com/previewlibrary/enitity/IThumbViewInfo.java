// Stand-in for ZoomPreviewPicture (not served by any registry here): com.previewlibrary.enitity.IThumbViewInfo.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 预览的一张图片：getUrl() 是图片地址。getBounds() 是缩略图在屏幕上的位置，
 * getVideoUrl() 是视频地址（没有就返回 null），这两项预览界面不用。
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
