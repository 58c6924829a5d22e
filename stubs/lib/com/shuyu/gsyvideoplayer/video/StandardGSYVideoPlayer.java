// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: no video is decoded here. The view shows its
// cover and a start button; it keeps the address it was given and what was done to it.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView mTitle;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private final TextView mStart;
    private final List<String> mCalls = new ArrayList<>();
    private String mUrl;
    private VideoAllCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mTitle = new TextView(context);
        mBack = new ImageView(context);
        mFullscreen = new ImageView(context);
        mStart = new TextView(context);
        mStart.setText("▶");
        mStart.setTextColor(0xFFFFFFFF);
        mStart.setTextSize(32);
        mStart.setOnClickListener(v -> {
            mCalls.add("play " + mUrl);
            mStart.setVisibility(GONE);
            mCallBack.onPrepared(mUrl);
        });
    }

    /**
     * Taken from GSYVideoOptionBuilder.build: the address, the cover and the listener.
     */
    public void setUp(String url, View thumb, VideoAllCallBack callBack) {
        mUrl = url;
        mCallBack = callBack;
        removeAllViews();
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * What was done to the player, in order ("play url", "pause", ...).
     */
    public List<String> getCalls() {
        return mCalls;
    }

    /**
     * Always this view, even after startWindowFullscreen, since no separate full-screen player is
     * made here.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public View getStartButton() {
        return mStart;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public void onVideoPause() {
        mCalls.add("pause");
    }

    public void onVideoResume() {
        mCalls.add("resume");
    }

    public void release() {
        mCalls.add("release");
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mCalls.add("fullscreen");
    }

    /**
     * Empty: a configuration change does nothing to the player here.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
