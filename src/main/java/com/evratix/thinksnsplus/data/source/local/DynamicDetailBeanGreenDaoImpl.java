package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The feeds kept on the device (keyed by feed_mark), one copy per server id.
 */
public class DynamicDetailBeanGreenDaoImpl {

    private final DynamicDetailBeanDao mDao;

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
        // The application must be an AppApplication; any other throws ClassCastException here.
        mDao = ((AppApplication) application).getDaoSession().getDynamicDetailBeanDao();
    }

    public DynamicDetailBean getSingleDataFromCache(Long feedId) {
        // Null if no row has that id; unique() throws if two rows do.
        return mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.Id.eq(feedId)).unique();
    }

    /**
     * Keeps the feed in place of the copy of the same server id.
     */
    public void insertOrReplace(DynamicDetailBean feed) {
        // Taking the kept row's feed_mark, the key, makes the insert replace that row instead of
        // adding a copy; a feed without id keeps its own mark.
        DynamicDetailBean cached = feed.getId() == null ? null : getSingleDataFromCache(feed.getId());
        if (cached != null) {
            feed.setFeed_mark(cached.getFeed_mark());
        }
        mDao.insertOrReplace(feed);
    }

    public void insertOrReplace(List<DynamicDetailBean> feeds) {
        for (DynamicDetailBean feed : feeds) {
            insertOrReplace(feed);
        }
    }

    /**
     * Drops the kept copy of the feed of that server id.
     */
    public void deleteById(Long id) {
        mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses the identity scope, so it is cleared here, or later loads could
        // return the deleted feeds.
        mDao.detachAll();
    }

    /**
     * Drops the kept copy of this feed: by feed_mark, or by id when it has none.
     */
    public void deleteSingleCache(DynamicDetailBean bean) {
        if (bean.getFeed_mark() != null) {
            mDao.deleteByKey(bean.getFeed_mark());
        } else if (bean.getId() != null) {
            deleteById(bean.getId());
        }
    }
}
