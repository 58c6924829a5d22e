package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A feed category (also a video category).
 */
public class FeedTypeBean implements Serializable {

    private static final long serialVersionUID = 5380184419182397818L;
}
