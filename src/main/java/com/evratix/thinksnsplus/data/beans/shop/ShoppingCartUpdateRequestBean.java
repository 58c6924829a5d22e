package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that changes a cart line.
 */
public class ShoppingCartUpdateRequestBean implements Serializable {

    private static final long serialVersionUID = 6631330307383695664L;

    private final int quantity;

    /**
     * Only quantity is sent in this body; it does not name the line.
     */
    public ShoppingCartUpdateRequestBean(int quantity) {
        this.quantity = quantity;
    }
}
