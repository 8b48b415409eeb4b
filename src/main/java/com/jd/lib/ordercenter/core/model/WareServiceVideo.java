/*
 * Carries one video's addresses and tracking strings through a Bundle by writing its six strings
 * to a Parcel and reading them back. writeToParcel and the Parcel constructor must list the fields
 * in the same order, because a Parcel stores no field names and a mismatch silently swaps values.
 * CREATOR is what the platform calls to rebuild single objects and arrays.
 */
package com.jd.lib.ordercenter.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 使用说明视频（经 Bundle 传给服务页，故为 Parcelable）
 */
public class WareServiceVideo implements Parcelable {
    public String url;
    public String coverUrl;
    public String clickPoint;
    public String clickParam;
    public String exPoint;
    public String exParam;

    public WareServiceVideo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a string written as null is read back as
     * null.
     */
    protected WareServiceVideo(Parcel in) {
        url = in.readString();
        coverUrl = in.readString();
        clickPoint = in.readString();
        clickParam = in.readString();
        exPoint = in.readString();
        exParam = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeString(clickPoint);
        dest.writeString(clickParam);
        dest.writeString(exPoint);
        dest.writeString(exParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WareServiceVideo> CREATOR = new Creator<WareServiceVideo>() {
        @Override
        public WareServiceVideo createFromParcel(Parcel in) {
            return new WareServiceVideo(in);
        }

        @Override
        public WareServiceVideo[] newArray(int size) {
            return new WareServiceVideo[size];
        }
    };
}
