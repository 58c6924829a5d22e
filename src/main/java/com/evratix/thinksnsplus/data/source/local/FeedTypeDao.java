package com.evratix.thinksnsplus.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The feed types last loaded from the server, kept on the device.
 */
public class FeedTypeDao {

    private static final String KEY_VIDEO = "video";

    private final SharedPreferences mPreferences;

    public FeedTypeDao(Context context) {
        mPreferences = context.getSharedPreferences("feed_types", Context.MODE_PRIVATE);
    }

    /**
     * The video categories, or null before any were saved.
     */
    public List<FeedTypeBean> getVideoFeedTypes() {
        // getString gives null before any save, and Gson returns null for it; unparsable stored
        // text throws.
        return new Gson().fromJson(mPreferences.getString(KEY_VIDEO, null), new TypeToken<List<FeedTypeBean>>() {
        }.getType());
    }

    public void saveVideoFeedTypes(List<FeedTypeBean> feedTypes) {
        // apply() writes to disk later; a read right after already sees the new list.
        mPreferences.edit().putString(KEY_VIDEO, new Gson().toJson(feedTypes)).apply();
    }
}
