package com.evratix.thinksnsplus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: rows inserted under a content uri come back from a query
 * of that uri, with the columns asked for.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Parallel lists: mUris.get(i) is the uri mRows.get(i) was inserted under.
     */
    private final List<Uri> mUris = new ArrayList<>();
    private final List<ContentValues> mRows = new ArrayList<>();

    public static MediaStoreProvider install() {
        // Registered under the media store's authority, so resolver calls on MediaStore uris reach
        // this provider.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection sizes every row, so a null projection is not supported.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < mRows.size(); i++) {
            // Exact uri match: a uri returned by insert does not match its parent uri.
            if (mUris.get(i).equals(uri)) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // A column never inserted comes back null.
                    row[c] = mRows.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        mUris.add(uri);
        mRows.add(values);
        // The suffix is the 1-based count of all rows, whatever the uri. The first insert anywhere
        // gives uri/1.
        return Uri.withAppendedPath(uri, String.valueOf(mRows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
