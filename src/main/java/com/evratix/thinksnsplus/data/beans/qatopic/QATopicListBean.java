package com.evratix.thinksnsplus.data.beans.qatopic;

import java.io.Serializable;

/**
 * A question topic shared into a feed.
 */
public class QATopicListBean implements Serializable {

    /**
     * Kept constant so serialized topics read back after compatible edits.
     */
    private static final long serialVersionUID = 8515840482502609397L;
}
