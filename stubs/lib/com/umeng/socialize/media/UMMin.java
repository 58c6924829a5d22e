// Stand-in for the Umeng share SDK's WeChat mini-program card to share.
package com.umeng.socialize.media;

public class UMMin {

    private String mPath;

    /**
     * Only the path is kept; the url, thumb, title, description and user name are dropped.
     */
    public UMMin(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
    }

    public String getPath() {
        return mPath;
    }
}
