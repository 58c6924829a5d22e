package com.evratix.common.net.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request body of an upload that reports its progress: wraps a body and tells the listener how much
 * of it has been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressRequestListener mProgressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        mRequestBody = requestBody;
        mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Can be -1 when the wrapped body does not know its length; the listener gets it as is.
        long total = contentLength();
        // Each call makes a fresh counter, so a retried write counts from 0 again. Okio.buffer
        // batches the writes, so progress comes in chunks.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is added only after the write returns, so it never runs ahead of what
                // reached the sink.
                super.write(source, byteCount);
                mWritten += byteCount;
                mProgressListener.onRequestProgress(mWritten, total, false);
            }
        });
        try {
            mRequestBody.writeTo(counting);
            // Pushes the buffered tail through the counter; without it the last bytes would never
            // reach sink.
            counting.flush();
        } catch (IOException e) {
            // A failure reports 0 bytes with isError true, then rethrows so the call still fails.
            mProgressListener.onRequestProgress(0, total, true);
            throw e;
        }
    }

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
