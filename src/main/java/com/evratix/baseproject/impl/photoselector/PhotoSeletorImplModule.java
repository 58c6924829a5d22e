package com.evratix.baseproject.impl.photoselector;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the photo selector of a screen: the fragment that asks and the listener told of the photos.
 */
@Module
public class PhotoSeletorImplModule {

    /**
     * One module serves one screen: its fragment and listener are fixed when the module is built.
     */
    private final Fragment mFragment;
    private final PhotoSelectorImpl.IPhotoBackListener mPhotoBackListener;

    /**
     * @param cropShape the shape picked photos are cropped to; the crop screen is a device UI that is
     *                  not rebuilt, so photos come back uncropped
     */
    public PhotoSeletorImplModule(Fragment fragment, PhotoSelectorImpl.IPhotoBackListener photoBackListener, int cropShape) {
        mFragment = fragment;
        mPhotoBackListener = photoBackListener;
    }

    @Provides
    PhotoSelectorImpl providePhotoSelectorImpl() {
        // Not scoped, so every injection gets a new selector that shares this fragment and
        // listener.
        return new PhotoSelectorImpl(mFragment, mPhotoBackListener);
    }
}
