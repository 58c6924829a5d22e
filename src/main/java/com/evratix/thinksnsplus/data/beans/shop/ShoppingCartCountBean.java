package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The number of goods in the shopping cart.
 */
public class ShoppingCartCountBean implements Serializable {

    private static final long serialVersionUID = -4480992449909697470L;

    private int count;

    /**
     * Primitive int, so an answer without count reads as zero.
     */
    public int getCount() {
        return count;
    }
}
