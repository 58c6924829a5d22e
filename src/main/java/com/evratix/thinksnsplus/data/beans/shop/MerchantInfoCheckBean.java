package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * Whether a merchant's shop information is complete.
 */
public class MerchantInfoCheckBean implements Serializable {

    private static final long serialVersionUID = 4157701830112364040L;

    /**
     * Whether the shop's name, phone and address are all given.
     */
    private boolean complete;

    /**
     * A primitive field, so an answer without it reads as false, incomplete.
     */
    public boolean isComplete() {
        return complete;
    }
}
