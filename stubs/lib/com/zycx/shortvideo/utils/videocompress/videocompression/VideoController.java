// Stands in for the VideoController of the maker's short-video module (not on any registry here): the
// one compressor, which knows the path of the video it is working on.
package com.zycx.shortvideo.utils.videocompress.videocompression;

public class VideoController {

    private static final VideoController INSTANCE = new VideoController();

    /**
     * The video being (or last) compressed.
     */
    public volatile String path;

    public static VideoController getInstance() {
        return INSTANCE;
    }
}
