// Stand-in for the platform's ShareInfo bean: what the share module shares (Parcelable for Bundles).
package com.weltetia.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfo implements Parcelable {
    private String url;
    private String title;
    private String titleTimeline;
    private String wxcontent;
    private String wxMomentsContent;
    private String iconUrl;
    private String channels;
    private String mpId;
    private String mpPath;
    private String mpIconUrl;
    private String vid;

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        url = in.readString();
        title = in.readString();
        titleTimeline = in.readString();
        wxcontent = in.readString();
        wxMomentsContent = in.readString();
        iconUrl = in.readString();
        channels = in.readString();
        mpId = in.readString();
        mpPath = in.readString();
        mpIconUrl = in.readString();
        vid = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(titleTimeline);
        dest.writeString(wxcontent);
        dest.writeString(wxMomentsContent);
        dest.writeString(iconUrl);
        dest.writeString(channels);
        dest.writeString(mpId);
        dest.writeString(mpPath);
        dest.writeString(mpIconUrl);
        dest.writeString(vid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTimeline(String titleTimeline) {
        this.titleTimeline = titleTimeline;
    }

    public void setWxcontent(String wxcontent) {
        this.wxcontent = wxcontent;
    }

    public void setWxMomentsContent(String wxMomentsContent) {
        this.wxMomentsContent = wxMomentsContent;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public void setMpPath(String mpPath) {
        this.mpPath = mpPath;
    }

    public void setMpIconUrl(String mpIconUrl) {
        this.mpIconUrl = mpIconUrl;
    }

    /** The shared video's id (filled when the JSON is read). */
    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
