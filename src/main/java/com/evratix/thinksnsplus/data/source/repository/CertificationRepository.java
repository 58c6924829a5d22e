package com.evratix.thinksnsplus.data.source.repository;

import android.content.ContentResolver;
import android.net.Uri;

import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The signed-in user's certification: its pictures uploaded, the certification sent, and read back.
 */
public class CertificationRepository {

    private final ServiceManager mServiceManager;

    public CertificationRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Uploads the picture's bytes; emits its node.
     */
    public Observable<String> uploadPicture(ContentResolver resolver, Uri picture) {
        // subscribeOn also moves the file read in fromCallable onto the io thread. The name sent
        // is the Uri's last path segment. The type falls back to image/jpeg when the resolver
        // knows none. Emits only the node the server gives.
        return Observable.fromCallable(() -> readBytes(resolver, picture))
                .flatMap(bytes -> mServiceManager.getCommonClient().upload("public", picture.getLastPathSegment(),
                        RequestBody.create(MediaType.parse(resolver.getType(picture) == null ? "image/jpeg" : resolver.getType(picture)), bytes)))
                .map(UploadTaskResult::getNode)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Loads the whole content into memory. The stream is closed by try-with-resources, even when a
     * read fails.
     */
    private static byte[] readBytes(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public Observable<CertificationBean> sendCertification(CertificationBean certification) {
        return mServiceManager.getUserInfoClient().sendCertification(certification).subscribeOn(Schedulers.io());
    }

    public Observable<CertificationBean> getCertification() {
        return mServiceManager.getUserInfoClient().getCertification().subscribeOn(Schedulers.io());
    }
}
