package com.evratix.thinksnsplus.data.source.local;

import android.content.Context;

/**
 * The app's local stores.
 */
public class DataManager {

    private final FeedTypeDao mFeedTypeDao;

    public DataManager(Context context) {
        // Built once here; every caller of getFeedTypeDao shares this instance.
        mFeedTypeDao = new FeedTypeDao(context);
    }

    public FeedTypeDao getFeedTypeDao() {
        return mFeedTypeDao;
    }
}
