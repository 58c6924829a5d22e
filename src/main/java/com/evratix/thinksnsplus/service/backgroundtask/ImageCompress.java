package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses copies of images into a folder: each is scaled down (halved until its longest side is
 * at most 1280 px) and re-encoded as a JPEG, and its bean then points at the copy. An image the
 * filter refuses, or of at most ignoreBy KB, is left as it is.
 */
public class ImageCompress {

    private static final int MAX_SIDE = 1280;

    private final List<ImageBean> mImages = new ArrayList<>();
    private int mIgnoreKb;
    private String mTargetDir;
    private Filter mFilter = path -> true;
    /**
     * By default the copy is named from the nanosecond clock.
     */
    private RenameListener mRenameListener = path -> String.valueOf(System.nanoTime());

    public static ImageCompress with(Context context) {
        ImageCompress compress = new ImageCompress();
        compress.mTargetDir = context.getCacheDir().getPath();
        return compress;
    }

    public ImageCompress load(List<ImageBean> images) {
        mImages.addAll(images);
        return this;
    }

    public ImageCompress ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public ImageCompress setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public ImageCompress filter(Filter filter) {
        mFilter = filter;
        return this;
    }

    public ImageCompress setRenameListener(RenameListener renameListener) {
        mRenameListener = renameListener;
        return this;
    }

    /**
     * Compresses the images, on the calling thread.
     *
     * @throws IOException when an image cannot be read or its copy written
     */
    public void get() throws IOException {
        for (ImageBean image : mImages) {
            String path = image.getImgUrl();
            // ignoreBy is in KB: 100 skips files of 102400 bytes or less. A missing file has
            // length 0, so it is skipped unless ignoreBy is negative.
            if (!mFilter.apply(path) || new File(path).length() <= mIgnoreKb * 1024L) {
                continue;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Doubles until the longest side fits: 4000 px takes 4, giving 1000 px. Unreadable
            // bounds are -1, so the loop stops at 1 and the decode below returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            // The copy is always JPEG, whatever the source was, hence ".jpg".
            File copy = new File(mTargetDir, mRenameListener.rename(path) + ".jpg");
            try (OutputStream out = new FileOutputStream(copy)) {
                // Quality 70 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
            bitmap.recycle();
            // The bean points at the copy only once it is fully written; an exception leaves this
            // and later beans unchanged, while earlier ones already point at their copies.
            image.setImgUrl(copy.getPath());
        }
    }

    public interface Filter {
        /**
         * @return whether the image at path may be compressed
         */
        boolean apply(String path);
    }

    public interface RenameListener {
        /**
         * @return the copy's file name (without extension) for the image at path
         */
        String rename(String path);
    }
}
