/*
 * Parcelable image item for the preview library's IThumbViewInfo. It holds an image url, the
 * thumbnail's on-screen bounds, and user and videoUrl strings that only travel through parcelling.
 * CREATOR rebuilds instances through the protected Parcel constructor. getVideoUrl returns null
 * whatever videoUrl holds.
 */
package com.garlelio.zxpa.lib_common.bean;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

@SuppressLint("ParcelCreator")
public class PreviewPicBean implements IThumbViewInfo {

    private String url;
    private Rect mBounds;
    private String user;

    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    public PreviewPicBean(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }


    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Write order url, bounds, user, videoUrl must match the read order in the Parcel constructor,
     * or fields come back shifted into each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeString(this.videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PreviewPicBean(Parcel in) {
        this.url = in.readString();
        // Rect's class loader unmarshals the bounds; bounds never set were written as null and
        // read back as null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.user = in.readString();
        this.videoUrl = in.readString();
    }

    private String videoUrl;

    public static final Parcelable.Creator<PreviewPicBean> CREATOR = new Parcelable.Creator<PreviewPicBean>() {
        @Override
        public PreviewPicBean createFromParcel(Parcel source) {
            return new PreviewPicBean(source);
        }

        @Override
        public PreviewPicBean[] newArray(int size) {
            return new PreviewPicBean[size];
        }
    };
}
