package com.evratix.thinksnsplus.modules.dynamic.list.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DynamicVideoListActivityTest {

    /**
     * Opens the screen through Companion.start so the intent is the one the app builds. The tall
     * layout gives the first rows view holders; findViewHolderForAdapterPosition is null for a row
     * not laid out.
     */
    private RecyclerView open() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicVideoListActivity.Companion.start(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(DynamicVideoListActivity.class, intent).setup().get();
        Launcher.settle();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersVideoFeedsNewestFirst() throws Exception {
        RecyclerView list = open();
        // One row for each stored feed that has a videoBean.
        assertEquals(ApiServer.shared().store().where("feeds", feed -> feed.has("videoBean")).size(), list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Someone left a piano by the pond.", text(first, R.id.tv_content));
        // A plain video feed's row has no repost video view at all.
        assertNull(first.findViewById(R.id.iv_repost_video));
    }

    @Test
    public void aRepostedVideoIsDrawnWithItsCoverAndIcon() throws Exception {
        // The inserted feed is the newest, so it is the row at position 0.
        ApiServer.shared().store().insert("feeds", JsonParser.parseString("{\"user_id\":2,\"feed_content\":\"Watch this\","
                + "\"repostable_type\":\"videos\",\"videoBean\":{\"title\":\"Morning at the lake\",\"path\":\"videos/1.mp4\",\"cover\":{\"url\":\"files/1\"}}}")
                .getAsJsonObject());
        View row = open().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Watch this", text(row, R.id.tv_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_repost_video).getVisibility());
        assertNotNull(row.findViewById(R.id.iv_video_cover));
    }
}
