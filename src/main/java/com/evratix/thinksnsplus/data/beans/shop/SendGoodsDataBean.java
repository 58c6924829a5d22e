package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods form payload that travels both as Serializable and as Parcelable. The two forms are
 * independent, so a new field must be added to the field list and to both writeToParcel and the
 * Parcel constructor.
 */
public class SendGoodsDataBean implements Serializable, Parcelable {

    /**
     * Keep this value fixed. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 3111957418081107137L;
    /**
     * Value stored in type for points-priced goods.
     */
    public static final String GOODS_TYPE_SCORE = "score";
    /**
     * Value stored in type for member-priced goods, and the default for a new instance.
     */
    public static final String GOODS_TYPE_MEMBER = "member";
    /**
     * store_id
     */
    private Integer user_id;
    /**
     * 分类id
     */
    private Integer category_id;
    /**
     * "photos": [
     * { "image": "$lastSavePath+$lastSaveName" }
     * ]
     */
    private List<SendMediaBean> photos;
    /**
     * 标题
     */
    private String title;
    /**
     * 品牌 id
     */
    private Integer brand_id;
    /**
     * 商品类型，分别对应 积分商品和会员商品，默认为会员商品
     * score 或 member
     */
    private String type = GOODS_TYPE_MEMBER;
    /**
     * 会员价
     */
    private MemberExtra extra;
    /**
     * 积分价, 会员商品： 默认为 0
     */
    private Integer price = 0;
    /**
     * 积分值
     */
    private Integer score = 0;
    /**
     * 原价
     */
    private Integer market_price = 0;
    /**
     * 可选属性字符串数组
     */
    @Deprecated
    private List<String> options;
    /**
     * 商品规格
     */
    private List<GoodsOptionBean> sku;
    /**
     * 此处仅限 JSON 格式
     */
    private String top_text;
    /**
     * 此处仅限 JSON 格式
     */
    private String bottom_text;
    /**
     * 商品顶部内容图片集合
     */
    private List<String> content_images;
    /**
     * 商品状态，1 已下架， 0 已上架
     */
    private Boolean deleted;
    /**
     * 是否置顶推荐 0 否， 1 是
     */
    private Boolean topped;
    /**
     * 是否店铺首页分类置顶 否，是
     */
    private Boolean category_topped;

    /**
     * Stays null for goods not yet created. Parcelled with writeValue so null is kept.
     */
    private Long goodsId;

    /**
     * 购买限制 天 单位
     */
    private Integer buy_limit_days;
    /**
     * 购买限制 数量
     * buy_limit_qty 和 buy_limit_days 任意一个或两都  0 则表示不限制
     */
    private Integer buy_limit_qty;
    /**
     * 最小购买数量 0 则表示不限制
     */
    private Integer order_min_qty;
    /**
     * 最大购买数量，无限制则传 0
     */
    private Integer order_max_qty;
    /**
     * 购买须知
     */
    private String buying_read;
    /**
     * 限制购买区域ID集合（中国为县的ID，国外为国的ID）
     */
    private List<String> remote_areas;
    /**
     * 需要额外加载照片
     */
    private List<GoodsBean.MediaBean> netPhotos;

    /**
     * 需要额外加载照片
     */
    private List<DynamicDetailBean.ImagesBean> netContentImages;


    /**
     * 为第三方提供了专门的地址的 bean
     */
    private ThirdGoodsAddressContainerBean third_parties;

    /**
     * Primitive, unlike the boxed numeric fields, so it reads back as 0 rather than null when
     * never set.
     */
    private int freight;

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public SendGoodsDataBean() {
    }


    public String getBottom_text() {
        return bottom_text;
    }

    public Integer getBrand_id() {
        return brand_id;
    }

    public Integer getBuy_limit_days() {
        return buy_limit_days;
    }

    public Integer getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public Boolean getCategory_topped() {
        return category_topped;
    }

    public List<String> getContent_images() {
        return content_images;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Lazily creates an empty MemberExtra, so callers never get null from here. writeToParcel
     * reads the field directly and may still write a null extra.
     */
    public MemberExtra getExtra() {
        if (extra == null) {
            extra = new MemberExtra();
        }
        return extra;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Integer getMarket_price() {
        return market_price;
    }

    public List<DynamicDetailBean.ImagesBean> getNetContentImages() {
        return netContentImages;
    }

    public List<GoodsBean.MediaBean> getNetPhotos() {
        return netPhotos;
    }

    public List<String> getOptions() {
        return options;
    }

    public Integer getOrder_max_qty() {
        return order_max_qty;
    }

    public Integer getOrder_min_qty() {
        return order_min_qty;
    }

    public List<SendMediaBean> getPhotos() {
        return photos;
    }

    public Integer getPrice() {
        return price;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public Integer getScore() {
        return score;
    }

    public List<GoodsOptionBean> getSku() {
        return sku;
    }

    public ThirdGoodsAddressContainerBean getThird_parties() {
        return third_parties;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_text() {
        return top_text;
    }

    public Boolean getTopped() {
        return topped;
    }

    public String getType() {
        return type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public void setBuy_limit_days(Integer buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public void setBuy_limit_qty(Integer buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategory_topped(Boolean category_topped) {
        this.category_topped = category_topped;
    }

    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setExtra(MemberExtra extra) {
        this.extra = extra;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setMarket_price(Integer market_price) {
        this.market_price = market_price;
    }

    public void setNetContentImages(List<DynamicDetailBean.ImagesBean> netContentImages) {
        this.netContentImages = netContentImages;
    }

    public void setNetPhotos(List<GoodsBean.MediaBean> netPhotos) {
        this.netPhotos = netPhotos;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOrder_max_qty(Integer order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public void setOrder_min_qty(Integer order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public void setPhotos(List<SendMediaBean> photos) {
        this.photos = photos;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSku(List<GoodsOptionBean> sku) {
        this.sku = sku;
    }

    public void setThird_parties(ThirdGoodsAddressContainerBean third_parties) {
        this.third_parties = third_parties;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public void setTopped(Boolean topped) {
        this.topped = topped;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. It must match the Parcel constructor read for read, or
     * every later field is read from the wrong bytes and typed reads can throw.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a type tag, so a null boxed Integer, Boolean or Long survives the round
        // trip as null instead of turning into 0 or false.
        dest.writeValue(this.user_id);
        dest.writeValue(this.category_id);
        dest.writeTypedList(this.photos);
        dest.writeString(this.title);
        dest.writeValue(this.brand_id);
        dest.writeString(this.type);
        // Writes the raw field, not getExtra(), so a never-touched extra stays null on the other
        // side.
        dest.writeParcelable(this.extra, flags);
        dest.writeValue(this.price);
        dest.writeValue(this.score);
        dest.writeValue(this.market_price);
        dest.writeStringList(this.options);
        // Written with writeList and read back with readList, unlike the typed lists. These two
        // calls must stay paired.
        dest.writeList(this.sku);
        dest.writeString(this.top_text);
        dest.writeString(this.bottom_text);
        dest.writeStringList(this.content_images);
        dest.writeValue(this.deleted);
        dest.writeValue(this.topped);
        dest.writeValue(this.category_topped);
        dest.writeValue(this.goodsId);
        dest.writeValue(this.buy_limit_days);
        dest.writeValue(this.buy_limit_qty);
        dest.writeValue(this.order_min_qty);
        dest.writeValue(this.order_max_qty);
        dest.writeString(this.buying_read);
        dest.writeStringList(this.remote_areas);
        dest.writeTypedList(this.netPhotos);
        dest.writeTypedList(this.netContentImages);
        dest.writeParcelable(this.third_parties, flags);
        // Written last with writeInt, so it must also be read last with readInt.
        dest.writeInt(this.freight);
    }

    /**
     * Mirrors writeToParcel step for step. Field initializers still run first, but every defaulted
     * field such as type, price, score and market_price is then overwritten by the parcelled
     * value, including null.
     */
    public SendGoodsDataBean(Parcel in) {
        this.user_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photos = in.createTypedArrayList(SendMediaBean.CREATOR);
        this.title = in.readString();
        this.brand_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.extra = in.readParcelable(MemberExtra.class.getClassLoader());
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.market_price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.options = in.createStringArrayList();
        // readList fills an existing list, so one is created first. As a result sku is never null
        // after unparcelling, even when it was null before writing.
        this.sku = new ArrayList<GoodsOptionBean>();
        in.readList(this.sku, GoodsOptionBean.class.getClassLoader());
        this.top_text = in.readString();
        this.bottom_text = in.readString();
        this.content_images = in.createStringArrayList();
        // The Boolean class loader only resolves the type. readValue returns whatever type tag was
        // written, so the cast holds only while the write side uses writeValue with a Boolean.
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.category_topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // goodsId is a Long, so the cast must change together with its type on both sides.
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
        this.buy_limit_days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buy_limit_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_min_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_max_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buying_read = in.readString();
        this.remote_areas = in.createStringArrayList();
        this.netPhotos = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.netContentImages = in.createTypedArrayList(DynamicDetailBean.ImagesBean.CREATOR);
        // Nested parcelable. Its own four fields follow their own order, given in
        // ThirdGoodsAddressContainerBean.
        this.third_parties = in.readParcelable(ThirdGoodsAddressContainerBean.class.getClassLoader());
        this.freight = in.readInt();
    }

    public static final Parcelable.Creator<SendGoodsDataBean> CREATOR = new Parcelable.Creator<SendGoodsDataBean>() {
        @Override
        public SendGoodsDataBean createFromParcel(Parcel source) {return new SendGoodsDataBean(source);}

        @Override
        public SendGoodsDataBean[] newArray(int size) {return new SendGoodsDataBean[size];}
    };


    /**
     * Holds the id of this goods item on one external store. A null id is parcelled and restored
     * as null.
     */
    public static class ThirdGoodsAddressBean implements Serializable, Parcelable {
        private static final long serialVersionUID = -6391063979036456658L;
        private String id;

        public ThirdGoodsAddressBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        public ThirdGoodsAddressBean(Parcel in) {
            this.id = in.readString();
        }

        public static final Creator<ThirdGoodsAddressBean> CREATOR = new Creator<ThirdGoodsAddressBean>() {
            @Override
            public ThirdGoodsAddressBean createFromParcel(Parcel source) {return new ThirdGoodsAddressBean(source);}

            @Override
            public ThirdGoodsAddressBean[] newArray(int size) {return new ThirdGoodsAddressBean[size];}
        };
    }

    /**
     * One optional address per external store. Any of the four may be null, and writeParcelable
     * and readParcelable carry null through.
     */
    public static class ThirdGoodsAddressContainerBean implements Serializable, Parcelable {

        private static final long serialVersionUID = -6165696365029596659L;

        private ThirdGoodsAddressBean taobao;
        private ThirdGoodsAddressBean jd;
        private ThirdGoodsAddressBean tmall;
        private ThirdGoodsAddressBean pdd;

        public ThirdGoodsAddressContainerBean() {
        }

        public ThirdGoodsAddressBean getJd() {
            return jd;
        }

        public ThirdGoodsAddressBean getPdd() {
            return pdd;
        }

        public ThirdGoodsAddressBean getTaobao() {
            return taobao;
        }

        public ThirdGoodsAddressBean getTmall() {
            return tmall;
        }

        public void setJd(ThirdGoodsAddressBean jd) {
            this.jd = jd;
        }

        public void setPdd(ThirdGoodsAddressBean pdd) {
            this.pdd = pdd;
        }

        public void setTaobao(ThirdGoodsAddressBean taobao) {
            this.taobao = taobao;
        }

        public void setTmall(ThirdGoodsAddressBean tmall) {
            this.tmall = tmall;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is taobao, jd, tmall, pdd and must match the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.taobao, flags);
            dest.writeParcelable(this.jd, flags);
            dest.writeParcelable(this.tmall, flags);
            dest.writeParcelable(this.pdd, flags);
        }

        public ThirdGoodsAddressContainerBean(Parcel in) {
            this.taobao = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.jd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.tmall = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.pdd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
        }

        public static final Creator<ThirdGoodsAddressContainerBean> CREATOR = new Creator<ThirdGoodsAddressContainerBean>() {
            @Override
            public ThirdGoodsAddressContainerBean createFromParcel(Parcel source) {return new ThirdGoodsAddressContainerBean(source);}

            @Override
            public ThirdGoodsAddressContainerBean[] newArray(int size) {return new ThirdGoodsAddressContainerBean[size];}
        };
    }


    /**
     * One media entry of the photos list. image and video are independent, and either may be null.
     */
    public static class SendMediaBean implements Serializable, Parcelable {
        private static final long serialVersionUID = 1L;

        private String image;
        private String video;

        public SendMediaBean() {
        }

        public SendMediaBean(String image) {
            this.image = image;
        }

        public SendMediaBean(String image, String video) {
            this.image = image;
            this.video = video;
        }

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order image then video must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.video);
        }

        public SendMediaBean(Parcel in) {
            this.image = in.readString();
            this.video = in.readString();
        }

        public static final Creator<SendMediaBean> CREATOR = new Creator<SendMediaBean>() {
            @Override
            public SendMediaBean createFromParcel(Parcel source) {return new SendMediaBean(source);}

            @Override
            public SendMediaBean[] newArray(int size) {return new SendMediaBean[size];}
        };
    }

    /**
     * Member price tiers. Either tier may be null, meaning that tier is not set.
     */
    public static class MemberExtra implements Serializable, Parcelable {
        private static final long serialVersionUID = 4371519405652480107L;
        /**
         * 会员价等级
         */
        private Integer low;
        private Integer middle;

        public MemberExtra() {
        }

        public Integer getLow() {
            return low;
        }

        public Integer getMiddle() {
            return middle;
        }

        /**
         * 我的商品目前使用的价格，取两个等级较小的
         */
        public int getMine() {
            if (low == null) {
                return middle == null ? 0 : middle;
            }
            if (middle == null) {
                return low;
            }

            return Math.min(middle, low);
        }

        public void setLow(Integer low) {
            this.low = low;
        }

        public void setMiddle(Integer middle) {
            this.middle = middle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order low then middle must match the Parcel constructor. writeValue keeps null tiers as
         * null so getMine still sees them as unset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.low);
            dest.writeValue(this.middle);
        }

        public MemberExtra(Parcel in) {
            this.low = (Integer) in.readValue(Integer.class.getClassLoader());
            this.middle = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<MemberExtra> CREATOR = new Creator<MemberExtra>() {
            @Override
            public MemberExtra createFromParcel(Parcel source) {return new MemberExtra(source);}

            @Override
            public MemberExtra[] newArray(int size) {return new MemberExtra[size];}
        };
    }

}
