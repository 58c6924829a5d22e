// Stands in for com.zycx.shortvideo.utils.videocompress.VideoCompress of the maker's short-video module
// (not on any registry here): transcoding is a device codec's work, so this writes the video to the
// output file as it is, in a background task that reports its progress.
package com.zycx.shortvideo.utils.videocompress;

import android.os.AsyncTask;

import com.zycx.shortvideo.utils.videocompress.videocompression.VideoController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    /**
     * Starts compressing the video at srcPath into destPath; cancelling the task stops it and drops
     * the output.
     */
    public static AsyncTask<String, Float, Boolean> compressVideo(String srcPath, String destPath, CompressListener listener) {
        return new CompressTask(listener).execute(srcPath, destPath);
    }

    private static class CompressTask extends AsyncTask<String, Float, Boolean> {

        private final CompressListener mListener;

        CompressTask(CompressListener listener) {
            mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            mListener.onStart();
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            VideoController.getInstance().path = paths[0];
            File source = new File(paths[0]);
            File target = new File(paths[1]);
            byte[] buffer = new byte[1 << 20];
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                for (int n; !isCancelled() && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    publishProgress(done * 100f / source.length());
                }
            } catch (IOException e) {
                target.delete();
                return false;
            }
            if (isCancelled()) {
                target.delete();
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            mListener.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                mListener.onSuccess();
            } else {
                mListener.onFailure();
            }
        }
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFailure();

        void onProgress(float percent);
    }
}
