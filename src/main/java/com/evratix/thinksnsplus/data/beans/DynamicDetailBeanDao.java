package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.ActivitiesBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.ChapterBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.CircleListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.FeedTypeListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.GoodsBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.InfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.KnowledgeBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.LetterConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.PaidNoteConverter;
import com.evratix.thinksnsplus.data.source.local.data_convert.QABeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QATopicListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DYNAMIC_DETAIL_BEAN".
*/
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal. It must equal the offset used in
         * readEntity and be one less than the bind index used in bindValues. For example, ordinal
         * 18 is read at offset + 18 and bound at index 19.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Created_at = new Property(1, String.class, "created_at", false, "CREATED_AT");
        public final static Property Recommended_at = new Property(2, String.class, "recommended_at", false, "RECOMMENDED_AT");
        public final static Property Recommended_type = new Property(3, String.class, "recommended_type", false, "RECOMMENDED_TYPE");
        public final static Property RecommendedTypes = new Property(4, String.class, "recommendedTypes", false, "RECOMMENDED_TYPES");
        public final static Property Updated_at = new Property(5, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Deleted_at = new Property(6, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property User_id = new Property(7, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(8, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_from = new Property(9, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_digg_count = new Property(10, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_view_count = new Property(11, int.class, "feed_view_count", false, "FEED_VIEW_COUNT");
        public final static Property Feed_share_count = new Property(12, int.class, "feed_share_count", false, "FEED_SHARE_COUNT");
        public final static Property Feed_comment_count = new Property(13, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_latitude = new Property(14, String.class, "feed_latitude", false, "FEED_LATITUDE");
        public final static Property Feed_longtitude = new Property(15, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        public final static Property Feed_geohash = new Property(16, String.class, "feed_geohash", false, "FEED_GEOHASH");
        public final static Property Audit_status = new Property(17, int.class, "audit_status", false, "AUDIT_STATUS");
        /**
         * Feed_mark, not Id, is the primary key: it maps to the "_id" column, and only this
         * property has the primary-key flag set to true. Id is an ordinary column that carries a
         * UNIQUE constraint in createTable.
         */
        public final static Property Feed_mark = new Property(18, Long.class, "feed_mark", true, "_id");
        public final static Property Has_digg = new Property(19, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Has_collect = new Property(20, boolean.class, "has_collect", false, "HAS_COLLECT");
        public final static Property Amount = new Property(21, long.class, "amount", false, "AMOUNT");
        public final static Property Likes = new Property(22, String.class, "likes", false, "LIKES");
        public final static Property Paid = new Property(23, boolean.class, "paid", false, "PAID");
        public final static Property Images = new Property(24, String.class, "images", false, "IMAGES");
        public final static Property Diggs = new Property(25, String.class, "diggs", false, "DIGGS");
        public final static Property Paid_node = new Property(26, String.class, "paid_node", false, "PAID_NODE");
        public final static Property UserInfoBean = new Property(27, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        public final static Property Hot = new Property(28, Integer.class, "hot", false, "HOT");
        public final static Property IsFollowed = new Property(29, boolean.class, "isFollowed", false, "IS_FOLLOWED");
        public final static Property State = new Property(30, int.class, "state", false, "STATE");
        public final static Property SendFailMessage = new Property(31, String.class, "sendFailMessage", false, "SEND_FAIL_MESSAGE");
        public final static Property Top = new Property(32, int.class, "top", false, "TOP");
        public final static Property DigUserInfoList = new Property(33, String.class, "digUserInfoList", false, "DIG_USER_INFO_LIST");
        public final static Property Reward = new Property(34, String.class, "reward", false, "REWARD");
        public final static Property Video = new Property(35, String.class, "video", false, "VIDEO");
        public final static Property Index = new Property(36, int.class, "index", false, "INDEX");
        public final static Property Topics = new Property(37, String.class, "topics", false, "TOPICS");
        public final static Property Categories = new Property(38, String.class, "categories", false, "CATEGORIES");
        public final static Property VideoCategories = new Property(39, String.class, "videoCategories", false, "VIDEO_CATEGORIES");
        public final static Property Repostable_type = new Property(40, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        public final static Property Repostable_id = new Property(41, Long.class, "repostable_id", false, "REPOSTABLE_ID");
        public final static Property MLetter = new Property(42, String.class, "mLetter", false, "M_LETTER");
        public final static Property Commodity = new Property(43, String.class, "commodity", false, "COMMODITY");
        public final static Property QaTopicId = new Property(44, long.class, "qaTopicId", false, "QA_TOPIC_ID");
        public final static Property QATopicListBean = new Property(45, String.class, "qATopicListBean", false, "Q_ATOPIC_LIST_BEAN");
        public final static Property Knowledge = new Property(46, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property Chapter = new Property(47, String.class, "chapter", false, "CHAPTER");
        public final static Property InfoBean = new Property(48, String.class, "infoBean", false, "INFO_BEAN");
        public final static Property ActivitiesBean = new Property(49, String.class, "activitiesBean", false, "ACTIVITIES_BEAN");
        public final static Property QaBean = new Property(50, String.class, "qaBean", false, "QA_BEAN");
        public final static Property VideoBean = new Property(51, String.class, "videoBean", false, "VIDEO_BEAN");
        public final static Property Adoption = new Property(52, boolean.class, "adoption", false, "ADOPTION");
        public final static Property CollectCount = new Property(53, int.class, "collectCount", false, "COLLECT_COUNT");
    }

    /**
     * This stays null when the one-argument constructor is used. attachEntity then passes null to
     * __setDaoSession.
     */
    private DaoSession daoSession;

    /**
     * Each list or object column is stored as TEXT by its converter. One instance is kept per
     * column and reused for every row, both on bind and on read.
     */
    private final DynamicDetailBean.VideoRecommendTypeConvert recommendedTypesConverter = new DynamicDetailBean.VideoRecommendTypeConvert();
    private final DynamicDetailBean.LikeBeanConvert likesConverter = new DynamicDetailBean.LikeBeanConvert();
    private final DynamicDetailBean.ImagesBeansVonvert imagesConverter = new DynamicDetailBean.ImagesBeansVonvert();
    private final DynamicDetailBean.IntegerParamsConverter diggsConverter = new DynamicDetailBean.IntegerParamsConverter();

    private final PaidNoteConverter paid_nodeConverter = new PaidNoteConverter();
    private final UserInfoBeanConvert userInfoBeanConverter = new UserInfoBeanConvert();
    private final DynamicDetailBean.DynamicDigListBeanConverter digUserInfoListConverter = new DynamicDetailBean.DynamicDigListBeanConverter();
    private final DynamicDetailBean.RewardCountBeanConverter rewardConverter = new DynamicDetailBean.RewardCountBeanConverter();
    private final DynamicDetailBean.VideoConverter videoConverter = new DynamicDetailBean.VideoConverter();
    private final CircleListConvert topicsConverter =new CircleListConvert();
    /**
     * categories and videoCategories use the same converter type but separate instances, one for
     * each column.
     */
    private final FeedTypeListConvert categoriesConverter =new FeedTypeListConvert();
    private final FeedTypeListConvert videoCategoriesConverter =new FeedTypeListConvert();
    private final LetterConvert mLetterConverter=new LetterConvert();
    private final GoodsBeanConvert commodityConverter=new GoodsBeanConvert();
    private final QATopicListBeanConvert qATopicListBeanConverter = new QATopicListBeanConvert();
    private final KnowledgeBeanConvert knowledgeConverter = new KnowledgeBeanConvert();
    private final ChapterBeanConvert chapterConverter = new ChapterBeanConvert();
    private final InfoBeanConvert infoBeanConverter = new InfoBeanConvert();
    private final ActivitiesBeanConvert activitiesBeanConverter = new ActivitiesBeanConvert();
    private final QABeanConvert qaBeanConverter = new QABeanConvert();
    private final DynamicDetailBean.HezeVideoConvert videoBeanConverter = new DynamicDetailBean.HezeVideoConvert();
    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is. Its columns are not compared
        // against this layout.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals exactly, because bindValues and
        // readEntity address columns by position, not by name. A column added or reordered here
        // without the matching changes would shift every later value.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"ID\" INTEGER UNIQUE ," + // 0: id
                "\"CREATED_AT\" TEXT," + // 1: created_at
                "\"RECOMMENDED_AT\" TEXT," + // 2: recommended_at
                "\"RECOMMENDED_TYPE\" TEXT," + // 3: recommended_type
                "\"RECOMMENDED_TYPES\" TEXT," + // 4: recommendedTypes
                "\"UPDATED_AT\" TEXT," + // 5: updated_at
                "\"DELETED_AT\" TEXT," + // 6: deleted_at
                "\"USER_ID\" INTEGER," + // 7: user_id
                "\"FEED_CONTENT\" TEXT," + // 8: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL ," + // 9: feed_from
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 10: feed_digg_count
                "\"FEED_VIEW_COUNT\" INTEGER NOT NULL ," + // 11: feed_view_count
                "\"FEED_SHARE_COUNT\" INTEGER NOT NULL ," + // 12: feed_share_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 13: feed_comment_count
                "\"FEED_LATITUDE\" TEXT," + // 14: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 15: feed_longtitude
                "\"FEED_GEOHASH\" TEXT," + // 16: feed_geohash
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 17: audit_status
                "\"_id\" INTEGER PRIMARY KEY ," + // 18: feed_mark
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 19: has_digg
                "\"HAS_COLLECT\" INTEGER NOT NULL ," + // 20: has_collect
                "\"AMOUNT\" INTEGER NOT NULL ," + // 21: amount
                "\"LIKES\" TEXT," + // 22: likes
                "\"PAID\" INTEGER NOT NULL ," + // 23: paid
                "\"IMAGES\" TEXT," + // 24: images
                "\"DIGGS\" TEXT," + // 25: diggs
                "\"PAID_NODE\" TEXT," + // 26: paid_node
                "\"USER_INFO_BEAN\" TEXT," + // 27: userInfoBean
                "\"HOT\" INTEGER," + // 28: hot
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 29: isFollowed
                "\"STATE\" INTEGER NOT NULL ," + // 30: state
                "\"SEND_FAIL_MESSAGE\" TEXT," + // 31: sendFailMessage
                "\"TOP\" INTEGER NOT NULL ," + // 32: top
                "\"DIG_USER_INFO_LIST\" TEXT," + // 33: digUserInfoList
                "\"REWARD\" TEXT," + // 34: reward
                "\"VIDEO\" TEXT," + // 35: video
                "\"INDEX\" INTEGER NOT NULL ," + // 36: index
                "\"TOPICS\" TEXT," + // 37: topics
                "\"CATEGORIES\" TEXT," + // 38: categories
                "\"VIDEO_CATEGORIES\" TEXT," + // 39: videoCategories
                "\"REPOSTABLE_TYPE\" TEXT," + // 40: repostable_type
                "\"REPOSTABLE_ID\" INTEGER," + // 41: repostable_id
                "\"M_LETTER\" TEXT," + // 42: mLetter
                "\"COMMODITY\" TEXT," + // 43: commodity
                "\"QA_TOPIC_ID\" INTEGER NOT NULL ," + // 44: qaTopicId
                "\"Q_ATOPIC_LIST_BEAN\" TEXT," + // 45: qATopicListBean
                "\"KNOWLEDGE\" TEXT," + // 46: knowledge
                "\"CHAPTER\" TEXT," + // 47: chapter
                "\"INFO_BEAN\" TEXT," + // 48: infoBean
                "\"ACTIVITIES_BEAN\" TEXT," + // 49: activitiesBean
                "\"QA_BEAN\" TEXT," + // 50: qaBean
                "\"VIDEO_BEAN\" TEXT," + // 51: videoBean
                "\"ADOPTION\" INTEGER NOT NULL ," + // 52: adoption
                "\"COLLECT_COUNT\" INTEGER NOT NULL );"); // 53: collectCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // Clearing first matters because nullable fields below are only bound when non-null.
        // Without it, a value left over from the previous row on a reused statement would be
        // written in place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so property ordinal n goes to index n + 1. Here id,
            // ordinal 0, goes to index 1.
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }
 
        String recommended_type = entity.getRecommended_type();
        if (recommended_type != null) {
            stmt.bindString(4, recommended_type);
        }
 
        List<VideoRecommendType> recommendedTypes = entity.getRecommendedTypes();
        if (recommendedTypes != null) {
            // A null list is left unbound and is stored as NULL. An empty list still passes
            // through the converter and is stored as whatever text the converter returns for it.
            stmt.bindString(5, recommendedTypesConverter.convertToDatabaseValue(recommendedTypes));
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(6, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(7, deleted_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(8, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(9, feed_content);
        }
        // These NOT NULL int columns are always bound. The primitive getters never yield null, so
        // the constraint cannot fail on them.
        stmt.bindLong(10, entity.getFeed_from());
        stmt.bindLong(11, entity.getFeed_digg_count());
        stmt.bindLong(12, entity.getFeed_view_count());
        stmt.bindLong(13, entity.getFeed_share_count());
        stmt.bindLong(14, entity.getFeed_comment_count());
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(15, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(16, feed_longtitude);
        }
 
        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(17, feed_geohash);
        }
        stmt.bindLong(18, entity.getAudit_status());
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            // When feed_mark is null, "_id" stays unbound, so on insert SQLite assigns the key.
            // updateKeyAfterInsert then copies that key back into the entity.
            stmt.bindLong(19, feed_mark);
        }
        // Booleans are stored as 1 or 0 in NOT NULL INTEGER columns. readEntity maps any nonzero
        // value back to true.
        stmt.bindLong(20, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(21, entity.getHas_collect() ? 1L: 0L);
        stmt.bindLong(22, entity.getAmount());
 
        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(23, likesConverter.convertToDatabaseValue(likes));
        }
        stmt.bindLong(24, entity.getPaid() ? 1L: 0L);
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(25, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(26, diggsConverter.convertToDatabaseValue(diggs));
        }
 
        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(27, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(28, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        Integer hot = entity.getHot();
        if (hot != null) {
            // hot is an Integer and nullable, unlike the other int columns. A null value is stored
            // as NULL, not as 0.
            stmt.bindLong(29, hot);
        }
        stmt.bindLong(30, entity.getIsFollowed() ? 1L: 0L);
        stmt.bindLong(31, entity.getState());
 
        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(32, sendFailMessage);
        }
        stmt.bindLong(33, entity.getTop());
 
        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(34, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }
 
        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(35, rewardConverter.convertToDatabaseValue(reward));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(36, videoConverter.convertToDatabaseValue(video));
        }
        stmt.bindLong(37, entity.getIndex());
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(38, topicsConverter.convertToDatabaseValue(topics));
        }
 
        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(39, categoriesConverter.convertToDatabaseValue(categories));
        }
 
        List<FeedTypeBean> videoCategories = entity.getVideoCategories();
        if (videoCategories != null) {
            stmt.bindString(40, videoCategoriesConverter.convertToDatabaseValue(videoCategories));
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(41, repostable_type);
        }
 
        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(42, repostable_id);
        }
 
        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(43, mLetterConverter.convertToDatabaseValue(mLetter));
        }
 
        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(44, commodityConverter.convertToDatabaseValue(commodity));
        }
        stmt.bindLong(45, entity.getQaTopicId());
 
        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(46, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }
 
        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(47, knowledgeConverter.convertToDatabaseValue(knowledge));
        }
 
        ChapterBean chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(48, chapterConverter.convertToDatabaseValue(chapter));
        }
 
        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(49, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
 
        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(50, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }
 
        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(51, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
 
        HezeVideoBean videoBean = entity.getVideoBean();
        if (videoBean != null) {
            stmt.bindString(52, videoBeanConverter.convertToDatabaseValue(videoBean));
        }
        // The last index is 54, for ordinal 53 (collectCount). This matches the 54 columns
        // declared in createTable.
        stmt.bindLong(53, entity.getAdoption() ? 1L: 0L);
        stmt.bindLong(54, entity.getCollectCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        // This overload must bind exactly the same index for each field as the DatabaseStatement
        // overload above. The two are kept in step by hand, so a change to one needs the same
        // change to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }
 
        String recommended_type = entity.getRecommended_type();
        if (recommended_type != null) {
            stmt.bindString(4, recommended_type);
        }
 
        List<VideoRecommendType> recommendedTypes = entity.getRecommendedTypes();
        if (recommendedTypes != null) {
            stmt.bindString(5, recommendedTypesConverter.convertToDatabaseValue(recommendedTypes));
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(6, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(7, deleted_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(8, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(9, feed_content);
        }
        stmt.bindLong(10, entity.getFeed_from());
        stmt.bindLong(11, entity.getFeed_digg_count());
        stmt.bindLong(12, entity.getFeed_view_count());
        stmt.bindLong(13, entity.getFeed_share_count());
        stmt.bindLong(14, entity.getFeed_comment_count());
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(15, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(16, feed_longtitude);
        }
 
        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(17, feed_geohash);
        }
        stmt.bindLong(18, entity.getAudit_status());
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(19, feed_mark);
        }
        stmt.bindLong(20, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(21, entity.getHas_collect() ? 1L: 0L);
        stmt.bindLong(22, entity.getAmount());
 
        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(23, likesConverter.convertToDatabaseValue(likes));
        }
        stmt.bindLong(24, entity.getPaid() ? 1L: 0L);
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(25, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(26, diggsConverter.convertToDatabaseValue(diggs));
        }
 
        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(27, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(28, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(29, hot);
        }
        stmt.bindLong(30, entity.getIsFollowed() ? 1L: 0L);
        stmt.bindLong(31, entity.getState());
 
        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(32, sendFailMessage);
        }
        stmt.bindLong(33, entity.getTop());
 
        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(34, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }
 
        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(35, rewardConverter.convertToDatabaseValue(reward));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(36, videoConverter.convertToDatabaseValue(video));
        }
        stmt.bindLong(37, entity.getIndex());
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(38, topicsConverter.convertToDatabaseValue(topics));
        }
 
        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(39, categoriesConverter.convertToDatabaseValue(categories));
        }
 
        List<FeedTypeBean> videoCategories = entity.getVideoCategories();
        if (videoCategories != null) {
            stmt.bindString(40, videoCategoriesConverter.convertToDatabaseValue(videoCategories));
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(41, repostable_type);
        }
 
        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(42, repostable_id);
        }
 
        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(43, mLetterConverter.convertToDatabaseValue(mLetter));
        }
 
        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(44, commodityConverter.convertToDatabaseValue(commodity));
        }
        stmt.bindLong(45, entity.getQaTopicId());
 
        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(46, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }
 
        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(47, knowledgeConverter.convertToDatabaseValue(knowledge));
        }
 
        ChapterBean chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(48, chapterConverter.convertToDatabaseValue(chapter));
        }
 
        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(49, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
 
        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(50, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }
 
        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(51, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
 
        HezeVideoBean videoBean = entity.getVideoBean();
        if (videoBean != null) {
            stmt.bindString(52, videoBeanConverter.convertToDatabaseValue(videoBean));
        }
        stmt.bindLong(53, entity.getAdoption() ? 1L: 0L);
        stmt.bindLong(54, entity.getCollectCount());
    }

    @Override
    public final void attachEntity(DynamicDetailBean entity) {
        super.attachEntity(entity);
        // The session is attached after super.attachEntity so that the entity can reach other DAOs
        // through it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key lives at column offset 18 (feed_mark / "_id"), not at offset 0. This offset must
        // move with Feed_mark if columns are ever reordered, or lookups will read the wrong value
        // as the key.
        return cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18);
    }    

    /** @inheritdoc */
    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the DynamicDetailBean constructor's parameter order, which
        // here is the same as the column ordinals 0 to 53. A mismatch between two parameters of
        // the same type would still compile but would silently swap the two fields.
        DynamicDetailBean entity = new DynamicDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // created_at
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recommended_at
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recommended_type
            cursor.isNull(offset + 4) ? null : recommendedTypesConverter.convertToEntityProperty(cursor.getString(offset + 4)), // recommendedTypes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updated_at
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deleted_at
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // user_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // feed_content
            cursor.getInt(offset + 9), // feed_from
            cursor.getInt(offset + 10), // feed_digg_count
            cursor.getInt(offset + 11), // feed_view_count
            cursor.getInt(offset + 12), // feed_share_count
            cursor.getInt(offset + 13), // feed_comment_count
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feed_latitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // feed_longtitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // feed_geohash
            cursor.getInt(offset + 17), // audit_status
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // feed_mark
            cursor.getShort(offset + 19) != 0, // has_digg
            cursor.getShort(offset + 20) != 0, // has_collect
            cursor.getLong(offset + 21), // amount
            cursor.isNull(offset + 22) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 22)), // likes
            cursor.getShort(offset + 23) != 0, // paid
            cursor.isNull(offset + 24) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 24)), // images
            cursor.isNull(offset + 25) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 25)), // diggs
            cursor.isNull(offset + 26) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 26)), // paid_node
            cursor.isNull(offset + 27) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)), // userInfoBean
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // hot
            cursor.getShort(offset + 29) != 0, // isFollowed
            cursor.getInt(offset + 30), // state
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sendFailMessage
            cursor.getInt(offset + 32), // top
            cursor.isNull(offset + 33) ? null : digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 33)), // digUserInfoList
            cursor.isNull(offset + 34) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 34)), // reward
            cursor.isNull(offset + 35) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 35)), // video
            cursor.getInt(offset + 36), // index
            cursor.isNull(offset + 37) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 37)), // topics
            cursor.isNull(offset + 38) ? null : categoriesConverter.convertToEntityProperty(cursor.getString(offset + 38)), // categories
            cursor.isNull(offset + 39) ? null : videoCategoriesConverter.convertToEntityProperty(cursor.getString(offset + 39)), // videoCategories
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // repostable_type
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // repostable_id
            cursor.isNull(offset + 42) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 42)), // mLetter
            cursor.isNull(offset + 43) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 43)), // commodity
            cursor.getLong(offset + 44), // qaTopicId
            cursor.isNull(offset + 45) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 45)), // qATopicListBean
            cursor.isNull(offset + 46) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 46)), // knowledge
            cursor.isNull(offset + 47) ? null : chapterConverter.convertToEntityProperty(cursor.getString(offset + 47)), // chapter
            cursor.isNull(offset + 48) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 48)), // infoBean
            cursor.isNull(offset + 49) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 49)), // activitiesBean
            cursor.isNull(offset + 50) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 50)), // qaBean
            cursor.isNull(offset + 51) ? null : videoBeanConverter.convertToEntityProperty(cursor.getString(offset + 51)), // videoBean
            cursor.getShort(offset + 52) != 0, // adoption
            cursor.getInt(offset + 53) // collectCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        // This fills an existing entity in the same column order as the constructor path. Every
        // field is overwritten, including with null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecommended_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecommended_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecommendedTypes(cursor.isNull(offset + 4) ? null : recommendedTypesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setUpdated_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleted_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setFeed_content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeed_from(cursor.getInt(offset + 9));
        entity.setFeed_digg_count(cursor.getInt(offset + 10));
        entity.setFeed_view_count(cursor.getInt(offset + 11));
        entity.setFeed_share_count(cursor.getInt(offset + 12));
        entity.setFeed_comment_count(cursor.getInt(offset + 13));
        entity.setFeed_latitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFeed_longtitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFeed_geohash(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAudit_status(cursor.getInt(offset + 17));
        // feed_mark is read from the key column at offset 18, the same one readKey uses.
        entity.setFeed_mark(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setHas_digg(cursor.getShort(offset + 19) != 0);
        entity.setHas_collect(cursor.getShort(offset + 20) != 0);
        entity.setAmount(cursor.getLong(offset + 21));
        entity.setLikes(cursor.isNull(offset + 22) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setPaid(cursor.getShort(offset + 23) != 0);
        entity.setImages(cursor.isNull(offset + 24) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setDiggs(cursor.isNull(offset + 25) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setPaid_node(cursor.isNull(offset + 26) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setUserInfoBean(cursor.isNull(offset + 27) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setHot(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setIsFollowed(cursor.getShort(offset + 29) != 0);
        entity.setState(cursor.getInt(offset + 30));
        entity.setSendFailMessage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTop(cursor.getInt(offset + 32));
        entity.setDigUserInfoList(cursor.isNull(offset + 33) ? null : digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setReward(cursor.isNull(offset + 34) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setVideo(cursor.isNull(offset + 35) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 35)));
        entity.setIndex(cursor.getInt(offset + 36));
        entity.setTopics(cursor.isNull(offset + 37) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setCategories(cursor.isNull(offset + 38) ? null : categoriesConverter.convertToEntityProperty(cursor.getString(offset + 38)));
        entity.setVideoCategories(cursor.isNull(offset + 39) ? null : videoCategoriesConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setRepostable_type(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRepostable_id(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setMLetter(cursor.isNull(offset + 42) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        entity.setCommodity(cursor.isNull(offset + 43) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        entity.setQaTopicId(cursor.getLong(offset + 44));
        entity.setQATopicListBean(cursor.isNull(offset + 45) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setKnowledge(cursor.isNull(offset + 46) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 46)));
        entity.setChapter(cursor.isNull(offset + 47) ? null : chapterConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setInfoBean(cursor.isNull(offset + 48) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setActivitiesBean(cursor.isNull(offset + 49) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        entity.setQaBean(cursor.isNull(offset + 50) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 50)));
        entity.setVideoBean(cursor.isNull(offset + 51) ? null : videoBeanConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setAdoption(cursor.getShort(offset + 52) != 0);
        entity.setCollectCount(cursor.getInt(offset + 53));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        // The row id SQLite assigns on insert becomes feed_mark because "_id" is the INTEGER
        // PRIMARY KEY column. Id is left as the caller set it.
        entity.setFeed_mark(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicDetailBean entity) {
        if(entity != null) {
            // This returns feed_mark, the same value readKey reads at offset 18. It is null for an
            // entity that has never been stored.
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        // The entity must be non-null here. A null feed_mark means the row has not been inserted
        // yet, so the insert lets SQLite pick the key.
        return entity.getFeed_mark() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows updates to rows that already exist, matched by their feed_mark
        // key.
        return true;
    }
    
}
