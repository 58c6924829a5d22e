package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Uploads files to the server, which keeps them under a node.
 */
public class UpLoadRepository {

    private final ServiceManager mServiceManager;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Uploads the file at filePath to the channel, on the io thread. No image compressor exists yet,
     * so the file goes up as it is.
     *
     * @param isVideo          true for a video file (never compressed)
     * @param progressListener told how much has been sent; may be null
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String filePath, String channel,
                                                                       boolean isVideo,
                                                                       ProgressRequestBody.ProgressRequestListener progressListener) {
        // canRead is false for a missing file as well as an unreadable one.
        File file = new File(filePath);
        if (!file.canRead()) {
            // Failing here keeps a body that cannot be written off the connection.
            return Observable.error(new FileNotFoundException(filePath));
        }
        // The file is streamed from disk when the body is written, not read here.
        RequestBody body = fileBody(file);
        return mServiceManager.getCommonClient()
                .upload(channel, file.getName(), progressListener == null ? body : new ProgressRequestBody(body, progressListener))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The file as a request body, typed by its name.
     */
    static RequestBody fileBody(File file) {
        // Guessed from the name's extension, e.g. "a.png" gives image/png. An unknown one gives
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }
}
