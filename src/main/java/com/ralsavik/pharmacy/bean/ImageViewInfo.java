/*
 * Describes one picture for the preview library. The constructor sets only its address, the bounds
 * stay null unless read back from a parcel, and getVideoUrl always returns null, so the picture is
 * not treated as video. It is Parcelable so it can be handed between screens, and writeToParcel
 * and the Parcel constructor use the same order, url then bounds.
 */
package com.ralsavik.pharmacy.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 大图预览的一张图片，只有地址（没有缩略图位置，也不是视频）。
 */
public class ImageViewInfo implements IThumbViewInfo {

    private String url;
    /**
     * Not set outside the Parcel constructor, so it is null for objects made from a url.
     */
    private Rect mBounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads in the order writeToParcel wrote; changing one side without the other mixes up the
     * fields.
     */
    protected ImageViewInfo(Parcel in) {
        this.url = in.readString();
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
    }

    /**
     * Parcelable needs this static field to rebuild objects from a Parcel.
     */
    public static final Parcelable.Creator<ImageViewInfo> CREATOR = new Parcelable.Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel source) {
            return new ImageViewInfo(source);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
