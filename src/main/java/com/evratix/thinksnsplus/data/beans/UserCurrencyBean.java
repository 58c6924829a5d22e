package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * How much of the app's currency a user holds.
 */
public class UserCurrencyBean implements Serializable {

    /**
     * Fixed so serialized balances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 5046733816092837851L;

    /**
     * A whole count held in a long; 0 whenever it was never set.
     */
    private long sum;

    public long getSum() {
        return sum;
    }
}
