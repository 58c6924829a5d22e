package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The rewards a feed received.
 */
public class RewardsCountBean implements Serializable {

    /**
     * Changing this number breaks reading copies serialized under the old one.
     */
    private static final long serialVersionUID = -7865915083169900235L;
}
