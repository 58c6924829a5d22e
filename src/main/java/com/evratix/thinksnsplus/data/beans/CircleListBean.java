package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A topic a feed belongs to.
 */
public class CircleListBean implements Serializable {

    private static final long serialVersionUID = -7551322164150973262L;
}
