package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A topic a feed belongs to.
 */
public class CircleListBean implements Serializable {

    private static final long serialVersionUID = -7551322164150973262L;

    private long id;
    private String name;
    /**
     * Whether the signed-in user has joined it.
     */
    private boolean joined;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A primitive, so a topic sent without joined counts as not joined.
     */
    public boolean getJoined() {
        return joined;
    }
}
