package com.evratix.thinksnsplus.data.beans.infomation;

import java.io.Serializable;

/**
 * A news article shared into a feed.
 */
public class InfoBean implements Serializable {

    /**
     * Fixed so serialized articles still load after compatible changes.
     */
    private static final long serialVersionUID = -3063488575482572841L;
}
