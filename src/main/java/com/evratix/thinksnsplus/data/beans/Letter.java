package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A piece of content shared into a feed.
 */
public class Letter implements Serializable {

    /**
     * Fixed so streams written before a compatible field change still read back.
     */
    private static final long serialVersionUID = -3997692158996091111L;
}
