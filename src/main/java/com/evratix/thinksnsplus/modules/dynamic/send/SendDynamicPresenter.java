package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;

import java.util.List;

/**
 * Sending a feed.
 */
public class SendDynamicPresenter {

    private final DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;

    public SendDynamicPresenter(DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao) {
        mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDao;
    }

    /**
     * The feeds (DynamicDetailBean) the server has taken go into the feed cache, so lists show them.
     */
    @SuppressWarnings("unchecked")
    public void handleSendList(List feeds) {
        // Insert or replace: a feed already cached under the same key is overwritten, not
        // duplicated.
        mDynamicDetailBeanGreenDao.insertOrReplace(feeds);
    }
}
