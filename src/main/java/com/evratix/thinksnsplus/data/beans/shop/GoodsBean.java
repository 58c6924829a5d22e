package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the shop.
 */
public class GoodsBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 2419725137830153412L;

    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * The goods' pictures and videos, the first one shown on top.
     */
    private List<MediaBean> photos;

    public GoodsBean() {
    }

    public List<MediaBean> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(photos);
    }

    protected GoodsBean(Parcel in) {
        photos = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {return new GoodsBean(source);}

        @Override
        public GoodsBean[] newArray(int size) {return new GoodsBean[size];}
    };

    /**
     * A picture or video of a goods item.
     */
    public static class MediaBean implements Serializable, Parcelable {

        private static final long serialVersionUID = -4705219338176915262L;

        private Avatar image;
        private Avatar video;

        public MediaBean() {
        }

        public Avatar getImage() {
            return image;
        }

        public Avatar getVideo() {
            return video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(image, flags);
            dest.writeParcelable(video, flags);
        }

        public MediaBean(Parcel in) {
            image = in.readParcelable(Avatar.class.getClassLoader());
            video = in.readParcelable(Avatar.class.getClassLoader());
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {return new MediaBean(source);}

            @Override
            public MediaBean[] newArray(int size) {return new MediaBean[size];}
        };
    }
}
