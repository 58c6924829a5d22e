package com.evratix.baseproject.share;

/**
 * Told what became of a share: onCustomCallBack when a target was picked that the caller shares
 * itself, onStart when an action entry was picked.
 */
public interface OnShareCallbackListener {

    void onStart(Share share);

    /**
     * resourceId may be null. The Umeng shares always pass null.
     */
    void onSuccess(Share share, Long resourceId);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);

    void onCustomCallBack(Share share);
}
