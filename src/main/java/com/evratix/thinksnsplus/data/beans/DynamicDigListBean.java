package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user who liked a feed, as the like list shows it.
 */
public class DynamicDigListBean implements Serializable {

    private static final long serialVersionUID = 4282823008580691639L;
}
