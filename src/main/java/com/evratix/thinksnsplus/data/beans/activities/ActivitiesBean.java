package com.evratix.thinksnsplus.data.beans.activities;

import java.io.Serializable;

/**
 * An activity (event) shared into a feed.
 */
public class ActivitiesBean implements Serializable {

    /**
     * Constant so activities serialized earlier still read back after compatible edits.
     */
    private static final long serialVersionUID = -6086968429895414250L;

    private String title;
    private String location;

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }
}
