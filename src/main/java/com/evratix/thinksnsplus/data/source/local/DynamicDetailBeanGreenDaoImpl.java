package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

/**
 * The feeds kept on the device (keyed by feed_mark).
 */
public class DynamicDetailBeanGreenDaoImpl {

    private final DynamicDetailBeanDao mDao;

    public DynamicDetailBeanGreenDaoImpl(Application application) {
        mDao = ((AppApplication) application).getDaoSession().getDynamicDetailBeanDao();
    }

    public void insertOrReplace(DynamicDetailBean bean) {
        mDao.insertOrReplace(bean);
    }

    /**
     * Drops the kept copy of the feed of that server id.
     */
    public void deleteById(Long id) {
        mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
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
