package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the shop: prices in fen, "member" goods are bought with money, "score" goods with
 * the app's currency.
 */
public class GoodsBean implements Serializable, Parcelable {

    /**
     * Fixed; parcelling goes through Java serialization too, so a change breaks both paths.
     */
    private static final long serialVersionUID = 2419725137830153412L;

    private Long id;
    private String title;
    private String subtitle;
    private String type;
    /**
     * In fen: 1999 is 19.99; with member_price 500 the full price is 2499.
     */
    private long market_price;
    /**
     * The member's share of the goods' full price (added to the market price), 0 when none.
     */
    private long member_price;
    /**
     * The price of "score" goods, counted in the app's currency.
     */
    private long score;
    private int stock;
    private boolean liked;
    private int comment_count;
    private Long category_id;
    private BrandBean brand;
    private UserInfoBean user;

    /**
     * The goods' pictures and videos, the first one shown on top.
     */
    private List<MediaBean> photos;

    public GoodsBean() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public long getMarket_price() {
        return market_price;
    }

    public long getMember_price() {
        return member_price;
    }

    public long getScore() {
        return score;
    }

    public int getStock() {
        return stock;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public List<MediaBean> getPhotos() {
        return photos;
    }

    /**
     * 0: nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole bean goes through Java serialization, so brand, user and photos must all stay
        // serializable.
        dest.writeSerializable(this);
    }

    /**
     * Must mirror writeToParcel: it reads the one serialized object back and casts it.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {return (GoodsBean) source.readSerializable();}

        @Override
        public GoodsBean[] newArray(int size) {return new GoodsBean[size];}
    };

    /**
     * A picture or video of a goods item.
     */
    public static class MediaBean implements Serializable, Parcelable {

        /**
         * Also needed when a GoodsBean is parcelled, since that path serializes the photos list.
         */
        private static final long serialVersionUID = -4705219338176915262L;

        /**
         * Either may be null; a null written by writeParcelable reads back as null.
         */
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
            // Order matters: MediaBean(Parcel) reads image then video, so writes must match.
            dest.writeParcelable(image, flags);
            dest.writeParcelable(video, flags);
        }

        public MediaBean(Parcel in) {
            // Avatar's class loader lets readParcelable find the app class Avatar.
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
