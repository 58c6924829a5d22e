package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that orders the chosen cart lines.
 */
public class ShoppingCartRequestBean implements Serializable {

    private static final long serialVersionUID = 6081246544659991833L;
}
