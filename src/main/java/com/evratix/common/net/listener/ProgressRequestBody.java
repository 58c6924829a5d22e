package com.evratix.common.net.listener;

/**
 * Request body of an upload that reports its progress.
 */
public class ProgressRequestBody {

    /**
     * Told how much of the body has been written.
     */
    public interface ProgressRequestListener {
        /**
         * @param bytesWritten  bytes written so far
         * @param contentLength length of the whole body
         * @param isError       true when the upload failed
         */
        void onRequestProgress(long bytesWritten, long contentLength, boolean isError);
    }
}
