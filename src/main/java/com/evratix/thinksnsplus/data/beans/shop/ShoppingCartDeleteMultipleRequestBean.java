package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;
import java.util.List;

/**
 * The body that deletes several cart lines.
 */
public class ShoppingCartDeleteMultipleRequestBean implements Serializable {

    private static final long serialVersionUID = 3552805590386886056L;

    private final List<Integer> ids;

    /**
     * Keeps the caller's list itself, so changing it before sending changes the body.
     */
    public ShoppingCartDeleteMultipleRequestBean(List<Integer> ids) {
        this.ids = ids;
    }
}
