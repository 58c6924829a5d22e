// Stands in for com.zycx.shortvideo.media.VideoInfo of the maker's short-video module (not on any
// registry here): the picked video's file, name, cover and duration, handed between screens as a
// Parcelable.
package com.zycx.shortvideo.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local video file as the picker returns it.
 */
public class VideoInfo implements Parcelable {

    /**
     * File name, without the directory.
     */
    private String name;
    /**
     * Name shown to the user.
     */
    private String displayName;
    /**
     * Absolute path of the video file.
     */
    private String path;
    /**
     * Path of the cover image file.
     */
    private String cover;
    /**
     * Duration in milliseconds.
     */
    private long duration;

    public VideoInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeString(this.cover);
        dest.writeLong(this.duration);
    }

    protected VideoInfo(Parcel in) {
        this.name = in.readString();
        this.displayName = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
        this.duration = in.readLong();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {return new VideoInfo(source);}

        @Override
        public VideoInfo[] newArray(int size) {return new VideoInfo[size];}
    };
}
