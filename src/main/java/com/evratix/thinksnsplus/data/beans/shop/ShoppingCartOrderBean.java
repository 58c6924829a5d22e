package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A line of the shopping cart.
 */
public class ShoppingCartOrderBean implements Serializable {

    private static final long serialVersionUID = -438316134041233162L;
}
