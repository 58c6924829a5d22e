package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A tag a user gave themselves.
 */
public class UserTagBean implements Serializable {

    /**
     * Fixed at 1 so a tag serialized with its user reads back.
     */
    private static final long serialVersionUID = 1L;

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
