// Stand-in for GSYVideoPlayer's manager: there is never a fullscreen window to leave here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
