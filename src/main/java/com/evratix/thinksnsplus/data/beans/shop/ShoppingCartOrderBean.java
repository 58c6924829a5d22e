package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A line of the shopping cart.
 */
public class ShoppingCartOrderBean implements Serializable {

    private static final long serialVersionUID = -438316134041233162L;

    private int id;
    private GoodsBean commodity;
    private int quantity;

    public int getId() {
        return id;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Quantity is the only field with a setter; id and commodity keep the values they were
     * received with.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
