package com.evratix.thinksnsplus.modules.editor.audio;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.MediaStoreProvider;
import com.evratix.thinksnsplus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the audio chooser against the media store provider installed in setUp, which addAudio fills
 * per test.
 */
@RunWith(AppTestRunner.class)
public class ChooseAudioListTest {

    private MediaStoreProvider mMediaStore;

    @Before
    public void setUp() {
        // Installed before every test. The empty-view test expects no audio rows when it starts.
        mMediaStore = MediaStoreProvider.install();
    }

    private void addAudio(String title, String artist, String album) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.ALBUM_ID, 3L);
        mMediaStore.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void listsTheAudioOfTheMediaStore() throws Exception {
        addAudio("Song A", "Artist A", "Album A");
        addAudio("Song B", "Artist B", "Album B");
        ChooseAudioListActivity activity = Robolectric.buildActivity(ChooseAudioListActivity.class).setup().get();
        Launcher.settle();

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Song A", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The description joins artist and album with a hyphen, so "Artist A" and "Album A" give
        // "Artist A-Album A".
        assertEquals("Artist A-Album A", ((TextView) first.findViewById(R.id.tv_des)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void showsTheEmptyViewWithoutAudio() throws Exception {
        ChooseAudioListActivity activity = Robolectric.buildActivity(ChooseAudioListActivity.class).setup().get();
        Launcher.settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void destroyReleasesThePresenterSubscription() throws Exception {
        addAudio("Song A", "Artist A", "Album A");
        ActivityController<ChooseAudioListActivity> controller = Robolectric.buildActivity(ChooseAudioListActivity.class).setup();
        Launcher.settle();
        ChooseAudioListFragment fragment = (ChooseAudioListFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        // Song B is added after the first load, so a reload that still delivered would leave two
        // rows in the list.
        addAudio("Song B", "Artist B", "Album B");
        controller.pause().stop().destroy();

        // A reload after destroy must deliver nothing, so the list keeps the single row loaded
        // before.
        fragment.initData();
        Launcher.settle();

        assertEquals(1, fragment.getListDatas().size());
    }
}
