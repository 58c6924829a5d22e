package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A goods item of the shop.
 */
public class GoodsBean implements Serializable {

    private static final long serialVersionUID = 2419725137830153412L;

    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * A picture or video of a goods item.
     */
    public static class MediaBean implements Serializable, Parcelable {

        private static final long serialVersionUID = -4705219338176915262L;

        public MediaBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public MediaBean(Parcel in) {
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {return new MediaBean(source);}

            @Override
            public MediaBean[] newArray(int size) {return new MediaBean[size];}
        };
    }
}
