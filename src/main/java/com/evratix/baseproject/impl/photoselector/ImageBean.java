package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/**
 * A picked photo: its local file path.
 */
public class ImageBean implements Serializable {

    /**
     * Fixed so that serialized beans stay readable across builds while the fields stay the same.
     */
    private static final long serialVersionUID = 4302470386367153457L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
