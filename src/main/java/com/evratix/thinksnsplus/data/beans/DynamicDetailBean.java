package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseGsonConvert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feed (dynamic), as the server returns it and as DynamicDetailBeanDao keeps it in the table
 * "DYNAMIC_DETAIL_BEAN". feed_mark is the primary key; list and object fields are stored as TEXT
 * through the converters nested here and in data_convert.
 */
public class DynamicDetailBean implements Parcelable, Serializable {

    /**
     * Fixed so feeds serialized before a field change still read back. Altering it makes those
     * reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5392708224160815737L;

    private Long id;
    private String created_at;
    private String recommended_at;
    private String recommended_type;
    /**
     * isRecommend looks only at this list, not at recommended_type.
     */
    private List<VideoRecommendType> recommendedTypes;
    private String updated_at;
    private String deleted_at;
    private Long user_id;
    private String feed_content;
    private int feed_from;
    private int feed_digg_count;
    private int feed_view_count;
    private int feed_share_count;
    private int feed_comment_count;
    private String feed_latitude;
    private String feed_longtitude;
    private String feed_geohash;
    private int audit_status;
    /**
     * Boxed, so it can be null. The parcel writes it with writeValue, so a null comes back as null
     * rather than 0.
     */
    private Long feed_mark;
    private boolean has_digg;
    private boolean has_collect;
    private long amount;
    private List<DynamicLikeBean> likes;
    private boolean paid;
    private List<ImagesBean> images;
    private List<Integer> diggs;
    private PaidNote paid_node;
    private UserInfoBean userInfoBean;
    /**
     * Boxed, so it can be null, unlike the primitive counters, which default to 0.
     */
    private Integer hot;
    private boolean isFollowed;
    private int state;
    private String sendFailMessage;
    private int top;
    private List<DynamicDigListBean> digUserInfoList;
    private RewardsCountBean reward;
    private Video video;
    private int index;
    private List<CircleListBean> topics;
    private List<FeedTypeBean> categories;
    private List<FeedTypeBean> videoCategories;
    private String repostable_type;
    private Long repostable_id;
    private Letter mLetter;
    private GoodsBean commodity;
    /**
     * Primitive, so it is 0 rather than null when unset. It is written with writeLong.
     */
    private long qaTopicId;
    private QATopicListBean qATopicListBean;
    private KownledgeBean knowledge;
    private ChapterBean chapter;
    private InfoBean infoBean;
    private ActivitiesBean activitiesBean;
    private QABean qaBean;
    private HezeVideoBean videoBean;
    private boolean adoption;
    private int collectCount;

    /**
     * Set by the DAO when the entity is loaded or stored; never serialized.
     */
    private transient DaoSession daoSession;
    /**
     * Transient like daoSession. Neither is Java-serialized or written to the parcel, so a copy
     * received either way has no DAO until one is attached again.
     */
    private transient DynamicDetailBeanDao myDao;

    public DynamicDetailBean() {
    }

    /**
     * Arguments in the column order of DynamicDetailBeanDao, which calls this from readEntity.
     */
    public DynamicDetailBean(Long id,
            String created_at,
            String recommended_at,
            String recommended_type,
            List<VideoRecommendType> recommendedTypes,
            String updated_at,
            String deleted_at,
            Long user_id,
            String feed_content,
            int feed_from,
            int feed_digg_count,
            int feed_view_count,
            int feed_share_count,
            int feed_comment_count,
            String feed_latitude,
            String feed_longtitude,
            String feed_geohash,
            int audit_status,
            Long feed_mark,
            boolean has_digg,
            boolean has_collect,
            long amount,
            List<DynamicLikeBean> likes,
            boolean paid,
            List<ImagesBean> images,
            List<Integer> diggs,
            PaidNote paid_node,
            UserInfoBean userInfoBean,
            Integer hot,
            boolean isFollowed,
            int state,
            String sendFailMessage,
            int top,
            List<DynamicDigListBean> digUserInfoList,
            RewardsCountBean reward,
            Video video,
            int index,
            List<CircleListBean> topics,
            List<FeedTypeBean> categories,
            List<FeedTypeBean> videoCategories,
            String repostable_type,
            Long repostable_id,
            Letter mLetter,
            GoodsBean commodity,
            long qaTopicId,
            QATopicListBean qATopicListBean,
            KownledgeBean knowledge,
            ChapterBean chapter,
            InfoBean infoBean,
            ActivitiesBean activitiesBean,
            QABean qaBean,
            HezeVideoBean videoBean,
            boolean adoption,
            int collectCount) {
        // Lists and nested beans are kept by reference, not copied, so changing them later also
        // changes this entity.
        this.id = id;
        this.created_at = created_at;
        this.recommended_at = recommended_at;
        this.recommended_type = recommended_type;
        this.recommendedTypes = recommendedTypes;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.user_id = user_id;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_digg_count = feed_digg_count;
        this.feed_view_count = feed_view_count;
        this.feed_share_count = feed_share_count;
        this.feed_comment_count = feed_comment_count;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.feed_geohash = feed_geohash;
        this.audit_status = audit_status;
        this.feed_mark = feed_mark;
        this.has_digg = has_digg;
        this.has_collect = has_collect;
        this.amount = amount;
        this.likes = likes;
        this.paid = paid;
        this.images = images;
        this.diggs = diggs;
        this.paid_node = paid_node;
        this.userInfoBean = userInfoBean;
        this.hot = hot;
        this.isFollowed = isFollowed;
        this.state = state;
        this.sendFailMessage = sendFailMessage;
        this.top = top;
        this.digUserInfoList = digUserInfoList;
        this.reward = reward;
        this.video = video;
        this.index = index;
        this.topics = topics;
        this.categories = categories;
        this.videoCategories = videoCategories;
        this.repostable_type = repostable_type;
        this.repostable_id = repostable_id;
        this.mLetter = mLetter;
        this.commodity = commodity;
        this.qaTopicId = qaTopicId;
        this.qATopicListBean = qATopicListBean;
        this.knowledge = knowledge;
        this.chapter = chapter;
        this.infoBean = infoBean;
        this.activitiesBean = activitiesBean;
        this.qaBean = qaBean;
        this.videoBean = videoBean;
        this.adoption = adoption;
        this.collectCount = collectCount;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRecommended_at() {
        return this.recommended_at;
    }

    public void setRecommended_at(String recommended_at) {
        this.recommended_at = recommended_at;
    }

    public String getRecommended_type() {
        return this.recommended_type;
    }

    public void setRecommended_type(String recommended_type) {
        this.recommended_type = recommended_type;
    }

    public List<VideoRecommendType> getRecommendedTypes() {
        return this.recommendedTypes;
    }

    public void setRecommendedTypes(List<VideoRecommendType> recommendedTypes) {
        this.recommendedTypes = recommendedTypes;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return this.deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return this.feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public int getFeed_from() {
        return this.feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public int getFeed_digg_count() {
        return this.feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_view_count() {
        return this.feed_view_count;
    }

    public void setFeed_view_count(int feed_view_count) {
        this.feed_view_count = feed_view_count;
    }

    public int getFeed_share_count() {
        return this.feed_share_count;
    }

    public void setFeed_share_count(int feed_share_count) {
        this.feed_share_count = feed_share_count;
    }

    public int getFeed_comment_count() {
        return this.feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public String getFeed_latitude() {
        return this.feed_latitude;
    }

    public void setFeed_latitude(String feed_latitude) {
        this.feed_latitude = feed_latitude;
    }

    public String getFeed_longtitude() {
        return this.feed_longtitude;
    }

    public void setFeed_longtitude(String feed_longtitude) {
        this.feed_longtitude = feed_longtitude;
    }

    public String getFeed_geohash() {
        return this.feed_geohash;
    }

    public void setFeed_geohash(String feed_geohash) {
        this.feed_geohash = feed_geohash;
    }

    public int getAudit_status() {
        return this.audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public Long getFeed_mark() {
        return this.feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public boolean getHas_digg() {
        return this.has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    /**
     * getHas_digg and isHas_digg both return has_digg, just as getHas_collect and isHas_collect
     * both return has_collect.
     */
    public boolean isHas_digg() {
        return has_digg;
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    /**
     * Whether the feed is recommended to some list.
     */
    public boolean isRecommend() {
        // Null and empty both count as not recommended, so a missing list never throws here.
        return recommendedTypes != null && !recommendedTypes.isEmpty();
    }

    public boolean getHas_collect() {
        return this.has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public List<DynamicLikeBean> getLikes() {
        return this.likes;
    }

    public void setLikes(List<DynamicLikeBean> likes) {
        this.likes = likes;
    }

    public boolean getPaid() {
        return this.paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<ImagesBean> getImages() {
        return this.images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<Integer> getDiggs() {
        return this.diggs;
    }

    public void setDiggs(List<Integer> diggs) {
        this.diggs = diggs;
    }

    public PaidNote getPaid_node() {
        return this.paid_node;
    }

    public void setPaid_node(PaidNote paid_node) {
        this.paid_node = paid_node;
    }

    public UserInfoBean getUserInfoBean() {
        return this.userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public Integer getHot() {
        return this.hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public boolean getIsFollowed() {
        return this.isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSendFailMessage() {
        return this.sendFailMessage;
    }

    public void setSendFailMessage(String sendFailMessage) {
        this.sendFailMessage = sendFailMessage;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public List<DynamicDigListBean> getDigUserInfoList() {
        return this.digUserInfoList;
    }

    public void setDigUserInfoList(List<DynamicDigListBean> digUserInfoList) {
        this.digUserInfoList = digUserInfoList;
    }

    public RewardsCountBean getReward() {
        return this.reward;
    }

    public void setReward(RewardsCountBean reward) {
        this.reward = reward;
    }

    public Video getVideo() {
        return this.video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<CircleListBean> getTopics() {
        return this.topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public List<FeedTypeBean> getCategories() {
        return this.categories;
    }

    public void setCategories(List<FeedTypeBean> categories) {
        this.categories = categories;
    }

    public List<FeedTypeBean> getVideoCategories() {
        return this.videoCategories;
    }

    public void setVideoCategories(List<FeedTypeBean> videoCategories) {
        this.videoCategories = videoCategories;
    }

    public String getRepostable_type() {
        return this.repostable_type;
    }

    public void setRepostable_type(String repostable_type) {
        this.repostable_type = repostable_type;
    }

    public Long getRepostable_id() {
        return this.repostable_id;
    }

    public void setRepostable_id(Long repostable_id) {
        this.repostable_id = repostable_id;
    }

    public Letter getMLetter() {
        return this.mLetter;
    }

    public void setMLetter(Letter mLetter) {
        this.mLetter = mLetter;
    }

    public GoodsBean getCommodity() {
        return this.commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public long getQaTopicId() {
        return this.qaTopicId;
    }

    public void setQaTopicId(long qaTopicId) {
        this.qaTopicId = qaTopicId;
    }

    public QATopicListBean getQATopicListBean() {
        return this.qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public KownledgeBean getKnowledge() {
        return this.knowledge;
    }

    public void setKnowledge(KownledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    public ChapterBean getChapter() {
        return this.chapter;
    }

    public void setChapter(ChapterBean chapter) {
        this.chapter = chapter;
    }

    public InfoBean getInfoBean() {
        return this.infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public ActivitiesBean getActivitiesBean() {
        return this.activitiesBean;
    }

    public void setActivitiesBean(ActivitiesBean activitiesBean) {
        this.activitiesBean = activitiesBean;
    }

    public QABean getQaBean() {
        return this.qaBean;
    }

    public void setQaBean(QABean qaBean) {
        this.qaBean = qaBean;
    }

    public HezeVideoBean getVideoBean() {
        return this.videoBean;
    }

    public void setVideoBean(HezeVideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public boolean getAdoption() {
        return this.adoption;
    }

    public void setAdoption(boolean adoption) {
        this.adoption = adoption;
    }

    public int getCollectCount() {
        return this.collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Called by DynamicDetailBeanDao.attachEntity; the session may be null.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which leaves the entity fully detached.
        myDao = daoSession != null ? daoSession.getDynamicDetailBeanDao() : null;
    }

    @Override
    public int describeContents() {
        // 0 because no field here is a file descriptor needing special handling.
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Longs go through writeValue, which writes a type tag and allows null. writeLong
        // would unbox and throw on null.
        dest.writeValue(this.id);
        dest.writeString(this.created_at);
        dest.writeString(this.recommended_at);
        dest.writeString(this.recommended_type);
        // Paired with createTypedArrayList(VideoRecommendType.CREATOR). A null list is written as
        // a marker and reads back as null.
        dest.writeTypedList(this.recommendedTypes);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        dest.writeValue(this.user_id);
        dest.writeString(this.feed_content);
        dest.writeInt(this.feed_from);
        dest.writeInt(this.feed_digg_count);
        dest.writeInt(this.feed_view_count);
        dest.writeInt(this.feed_share_count);
        dest.writeInt(this.feed_comment_count);
        dest.writeString(this.feed_latitude);
        dest.writeString(this.feed_longtitude);
        dest.writeString(this.feed_geohash);
        dest.writeInt(this.audit_status);
        dest.writeValue(this.feed_mark);
        // Booleans travel as one byte, 1 or 0. The reader takes any non-zero byte as true.
        dest.writeByte(this.has_digg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_collect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.amount);
        // writeList writes each element with writeValue. DynamicLikeBean is Serializable, so each
        // like is Java-serialized.
        dest.writeList(this.likes);
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        // Typed list: only each ImagesBean's own writeToParcel output is written, and
        // ImagesBean.CREATOR reads it back.
        dest.writeTypedList(this.images);
        // Writes the size, then each Integer with its own type tag. For example, [3, 7] becomes 2
        // followed by two tagged ints.
        dest.writeList(this.diggs);
        // writeSerializable accepts null and reads it back as null. The class must stay
        // Serializable and keep its serialVersionUID.
        dest.writeSerializable(this.paid_node);
        dest.writeSerializable(this.userInfoBean);
        dest.writeValue(this.hot);
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state);
        dest.writeString(this.sendFailMessage);
        dest.writeInt(this.top);
        // This list, topics, categories and videoCategories are also written by writeValue per
        // element, so each element class must be Parcelable or Serializable.
        dest.writeList(this.digUserInfoList);
        dest.writeSerializable(this.reward);
        dest.writeSerializable(this.video);
        dest.writeInt(this.index);
        dest.writeList(this.topics);
        dest.writeList(this.categories);
        dest.writeList(this.videoCategories);
        dest.writeString(this.repostable_type);
        dest.writeValue(this.repostable_id);
        dest.writeSerializable(this.mLetter);
        dest.writeSerializable(this.commodity);
        dest.writeLong(this.qaTopicId);
        dest.writeSerializable(this.qATopicListBean);
        dest.writeSerializable(this.knowledge);
        dest.writeSerializable(this.chapter);
        dest.writeSerializable(this.infoBean);
        dest.writeSerializable(this.activitiesBean);
        dest.writeSerializable(this.qaBean);
        // The only nested bean written as a Parcelable. It is read back with HezeVideoBean's class
        // loader.
        dest.writeParcelable(this.videoBean, flags);
        dest.writeByte(this.adoption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.collectCount);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A single read out of place
     * shifts every later value.
     */
    protected DynamicDetailBean(Parcel in) {
        // readValue returns null where null was written, so the boxed fields keep their nulls.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.created_at = in.readString();
        this.recommended_at = in.readString();
        this.recommended_type = in.readString();
        // Null here when the writer had a null list.
        this.recommendedTypes = in.createTypedArrayList(VideoRecommendType.CREATOR);
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.feed_content = in.readString();
        this.feed_from = in.readInt();
        this.feed_digg_count = in.readInt();
        this.feed_view_count = in.readInt();
        this.feed_share_count = in.readInt();
        this.feed_comment_count = in.readInt();
        this.feed_latitude = in.readString();
        this.feed_longtitude = in.readString();
        this.feed_geohash = in.readString();
        this.audit_status = in.readInt();
        this.feed_mark = (Long) in.readValue(Long.class.getClassLoader());
        this.has_digg = in.readByte() != 0;
        this.has_collect = in.readByte() != 0;
        this.amount = in.readLong();
        // readList fills an existing list, so the list is created first. A null list written by
        // writeList reads back as this empty list, never as null.
        this.likes = new ArrayList<DynamicLikeBean>();
        in.readList(this.likes, DynamicLikeBean.class.getClassLoader());
        this.paid = in.readByte() != 0;
        this.images = in.createTypedArrayList(ImagesBean.CREATOR);
        this.diggs = new ArrayList<Integer>();
        in.readList(this.diggs, Integer.class.getClassLoader());
        // Each cast must match the type written at the same position, or a ClassCastException
        // follows.
        this.paid_node = (PaidNote) in.readSerializable();
        this.userInfoBean = (UserInfoBean) in.readSerializable();
        this.hot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFollowed = in.readByte() != 0;
        this.state = in.readInt();
        this.sendFailMessage = in.readString();
        this.top = in.readInt();
        this.digUserInfoList = new ArrayList<DynamicDigListBean>();
        in.readList(this.digUserInfoList, DynamicDigListBean.class.getClassLoader());
        this.reward = (RewardsCountBean) in.readSerializable();
        this.video = (Video) in.readSerializable();
        this.index = in.readInt();
        this.topics = new ArrayList<CircleListBean>();
        in.readList(this.topics, CircleListBean.class.getClassLoader());
        this.categories = new ArrayList<FeedTypeBean>();
        in.readList(this.categories, FeedTypeBean.class.getClassLoader());
        this.videoCategories = new ArrayList<FeedTypeBean>();
        in.readList(this.videoCategories, FeedTypeBean.class.getClassLoader());
        this.repostable_type = in.readString();
        this.repostable_id = (Long) in.readValue(Long.class.getClassLoader());
        this.mLetter = (Letter) in.readSerializable();
        this.commodity = (GoodsBean) in.readSerializable();
        this.qaTopicId = in.readLong();
        this.qATopicListBean = (QATopicListBean) in.readSerializable();
        this.knowledge = (KownledgeBean) in.readSerializable();
        this.chapter = (ChapterBean) in.readSerializable();
        this.infoBean = (InfoBean) in.readSerializable();
        this.activitiesBean = (ActivitiesBean) in.readSerializable();
        this.qaBean = (QABean) in.readSerializable();
        // HezeVideoBean's loader resolves its CREATOR. A null written by writeParcelable reads
        // back as null.
        this.videoBean = in.readParcelable(HezeVideoBean.class.getClassLoader());
        this.adoption = in.readByte() != 0;
        this.collectCount = in.readInt();
    }

    /**
     * Parcelable requires a static field named CREATOR, and the framework finds it by that name.
     */
    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {return new DynamicDetailBean(source);}

        @Override
        public DynamicDetailBean[] newArray(int size) {return new DynamicDetailBean[size];}
    };

    /**
     * An image of a feed.
     */
    public static class ImagesBean implements Parcelable, Serializable {

        /**
         * Fixed so images inside a Java-serialized feed still read back after field changes.
         */
        private static final long serialVersionUID = 3361539466329802581L;

        public ImagesBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reads exactly what writeToParcel writes, which is nothing. Both must change together, or
         * the feed's later fields misalign.
         */
        protected ImagesBean(Parcel in) {
        }

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel source) {return new ImagesBean(source);}

            @Override
            public ImagesBean[] newArray(int size) {return new ImagesBean[size];}
        };
    }

    /**
     * The video of a video feed.
     */
    public static class Video implements Serializable {

        /**
         * Fixed so a serialized feed's video still reads back. The parcel also carries Video
         * through writeSerializable.
         */
        private static final long serialVersionUID = -1720461209486314027L;
    }

    /**
     * Stores recommendedTypes as Gson JSON text.
     */
    public static class VideoRecommendTypeConvert extends BaseGsonConvert<List<VideoRecommendType>> {
    }

    /**
     * Stores likes as Gson JSON text.
     */
    public static class LikeBeanConvert extends BaseGsonConvert<List<DynamicLikeBean>> {
    }

    /**
     * Stores images as Gson JSON text.
     */
    public static class ImagesBeansVonvert extends BaseGsonConvert<List<ImagesBean>> {
    }

    /**
     * Stores diggs as Gson JSON text.
     */
    public static class IntegerParamsConverter extends BaseGsonConvert<List<Integer>> {
    }

    /**
     * Stores digUserInfoList as Gson JSON text.
     */
    public static class DynamicDigListBeanConverter extends BaseGsonConvert<List<DynamicDigListBean>> {
    }

    /**
     * Stores reward as Gson JSON text.
     */
    public static class RewardCountBeanConverter extends BaseGsonConvert<RewardsCountBean> {
    }

    /**
     * Stores video as Gson JSON text.
     */
    public static class VideoConverter extends BaseGsonConvert<Video> {
    }

    /**
     * Stores videoBean as Gson JSON text.
     */
    public static class HezeVideoConvert extends BaseGsonConvert<HezeVideoBean> {
    }
}
