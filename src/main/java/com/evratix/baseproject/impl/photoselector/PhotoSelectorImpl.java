package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gets photos for a screen from the album or the camera and hands them to its IPhotoBackListener.
 * The device's photo picker and camera are not rebuilt: they answer at once with the image file the
 * run names (system property photo.picker.file), else with a small image they write themselves.
 */
public class PhotoSelectorImpl {

    /**
     * Read on every pick, so a run may change it between picks. When it is unset, a generated
     * image is written instead.
     */
    public static final String PHOTO_PICKER_FILE_PROPERTY = "photo.picker.file";
    public static final int REQUEST_ALBUM = 1000;
    public static final int REQUEST_CAMERA = 1001;
    private static final String EXTRA_PHOTOS = "photos";

    /**
     * Simple name of the page that last asked the album for photos.
     */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final Fragment mFragment;
    private final IPhotoBackListener mPhotoBackListener;

    public PhotoSelectorImpl(Fragment fragment, IPhotoBackListener photoBackListener) {
        mFragment = fragment;
        mPhotoBackListener = photoBackListener;
    }

    /**
     * @param maxCount       how many photos may be picked
     * @param selectedPhotos paths already picked
     */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPhotos) {
        pick(REQUEST_ALBUM);
    }

    public void getPhotoFromCamera(ArrayList<String> selectedPhotos) {
        pick(REQUEST_CAMERA);
    }

    private void pick(int requestCode) {
        String path = System.getProperty(PHOTO_PICKER_FILE_PROPERTY);
        try {
            // A set property always wins, and a file is written only when the property is unset.
            if (path == null) {
                path = writeImage();
            }
        } catch (IOException e) {
            // A failed write reaches the listener only as a failure, never as a success.
            mPhotoBackListener.getPhotoFailure(e.getMessage());
            return;
        }
        // Also rejects a property that names a missing file or a directory.
        if (!new File(path).isFile()) {
            mPhotoBackListener.getPhotoFailure("no image at " + path);
            return;
        }
        // Sent through onActivityResult, so the listener is told exactly as it would be for a
        // picker result.
        Intent data = new Intent().putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(Collections.singletonList(path)));
        onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    private String writeImage() throws IOException {
        // The file name is the same every time, so each pick overwrites the image written before
        // it.
        File file = new File(mFragment.requireContext().getCacheDir(), "picked_photo.png");
        // At 4 bytes a pixel, 64 x 64 is 16384 bytes in memory before compression.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4A, 0x90, 0xE2));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Reads a picker or camera result: its photos go to the listener; other requests and a cancelled
     * pick are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancel, or a result without the photo list is ignored, and the
        // listener hears nothing.
        if ((requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) || resultCode != Activity.RESULT_OK
                || data == null || data.getStringArrayListExtra(EXTRA_PHOTOS) == null) {
            return;
        }
        List<ImageBean> photos = new ArrayList<>();
        // Paths keep their order. An empty list still reaches getPhotoSuccess, with no photos.
        for (String path : data.getStringArrayListExtra(EXTRA_PHOTOS)) {
            ImageBean photo = new ImageBean();
            photo.setImgUrl(path);
            photos.add(photo);
        }
        mPhotoBackListener.getPhotoSuccess(photos);
    }

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
