package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that deletes several cart lines.
 */
public class ShoppingCartDeleteMultipleRequestBean implements Serializable {

    private static final long serialVersionUID = 3552805590386886056L;
}
