package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The feeds kept in the local database, by their server id.
 */
public class DynamicDetailBeanGreenDaoImpl {

    private final DynamicDetailBeanDao mDao;

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
        mDao = ((AppApplication) application).getDaoSession().getDynamicDetailBeanDao();
    }

    public DynamicDetailBean getSingleDataFromCache(Long feedId) {
        return mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.Id.eq(feedId)).unique();
    }

    /**
     * Keeps the feeds, each in place of the one of the same server id.
     */
    public void insertOrReplace(List<DynamicDetailBean> feeds) {
        for (DynamicDetailBean feed : feeds) {
            DynamicDetailBean cached = getSingleDataFromCache(feed.getId());
            if (cached != null) {
                feed.setFeed_mark(cached.getFeed_mark());
            }
            mDao.insertOrReplace(feed);
        }
    }
}
