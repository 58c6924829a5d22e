package com.evratix.thinksnsplus.data.beans.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.HashMap;

/**
 * What a share sends: its kind (12 a WeChat mini-program card), texts, the mini-program path, the
 * picture, the app-download code (catLogoBitmap) and the sharer's avatar bytes.
 */
public class TSShareContent {

    private int type;
    /**
     * Bitmaps are held by reference; one recycled elsewhere can no longer be drawn here.
     */
    private Bitmap bitmap;
    private String title;
    private String content;
    private String path;
    private Bitmap catLogoBitmap;
    /**
     * The setter keeps the caller's array itself, not a copy, so later writes show through.
     */
    private byte[] bytes;

    /**
     * Counts a done share towards the signed-in user's share task on the server.
     */
    public static void doShareTaskWhenShareSuccess(Context context) {
        // An empty map: the POST carries no parameters, the path alone names the task.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.POST_V2, new HashMap<>());
        task.setPath("api/v2/user/tasks/share");
        // This only queues the request; nothing here waits for or checks its outcome.
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(task);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getCatLogoBitmap() {
        return catLogoBitmap;
    }

    public void setCatLogoBitmap(Bitmap catLogoBitmap) {
        this.catLogoBitmap = catLogoBitmap;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
