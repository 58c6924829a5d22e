package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like on a feed.
 */
public class DynamicLikeBean implements Serializable {

    /**
     * Changing this breaks reading likes serialized inside a feed.
     */
    private static final long serialVersionUID = 4993895637582754388L;
}
