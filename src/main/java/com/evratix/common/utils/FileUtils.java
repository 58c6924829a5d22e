package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files of the app.
 */
public class FileUtils {

    /**
     * Saves the bitmap as a JPEG of that name in the app's image folder.
     *
     * @return its path, or null when there is no bitmap or it could not be written
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        // A file of the same name is overwritten.
        String path = getPath(context, "Zhiyi/Image/", name);
        // try-with-resources closes the stream even when compress fails.
        try (OutputStream out = new FileOutputStream(path)) {
            // The JPEG quality is 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file's size in MB.
     */
    public static double getFileMSize(String path) {
        // For example, 1572864 bytes gives 1.5. A missing file has length 0.
        return new File(path).length() / 1024.0 / 1024.0;
    }

    /**
     * The path of a file of that name in the folder dir (made if missing) of the app's files.
     */
    public static String getPath(Context context, String dir, String name) {
        File base = context.getExternalFilesDir(null);
        // External storage can be unavailable; the internal files folder is used then.
        File folder = new File(base == null ? context.getFilesDir() : base, dir);
        // The result is ignored, since an existing folder makes it return false.
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
