package com.evratix.thinksnsplus.data.beans.qa;

import java.io.Serializable;

/**
 * A question shared into a feed.
 */
public class QABean implements Serializable {

    /**
     * Fixed so serialized questions still load after compatible changes.
     */
    private static final long serialVersionUID = 874690862772578024L;
}
