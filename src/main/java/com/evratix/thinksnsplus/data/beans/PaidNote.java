package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The paid part of a feed: what reading it costs.
 */
public class PaidNote implements Serializable {

    /**
     * Kept constant; changing it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = -1206889379651372354L;
}
