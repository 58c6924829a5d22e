package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import com.evratix.thinksnsplus.data.beans.audio.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's audio files, from MediaStore.
 */
public class AudioUtils {

    /**
     * Album art is addressed by adding the ALBUM_ID, e.g. album 7 gives ".../albumart/7".
     */
    private static final String ALBUM_ART_URI = "content://media/external/audio/albumart/";

    /**
     * Asks the media scanner to scan the path, or the external storage when it is null.
     */
    public static void mediaScannerConnection(Context context, String path) {
        String target = path != null ? path : Environment.getExternalStorageDirectory().getAbsolutePath();
        // The scan runs in the background with no callback, so the caller is not told when it
        // ends.
        MediaScannerConnection.scanFile(context, new String[]{target}, null, null);
    }

    public static List<AudioBean> getAudioList(Context context) {
        List<AudioBean> audios = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Fields in projection order: title, artist, album, then the art URI.
                audios.add(new AudioBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        ALBUM_ART_URI + cursor.getLong(3)));
            }
        }
        return audios;
    }
}
