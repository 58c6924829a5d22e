package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;
import java.util.List;

/**
 * The body that orders the chosen cart lines.
 */
public class ShoppingCartRequestBean implements Serializable {

    private static final long serialVersionUID = 6081246544659991833L;

    private final List<Integer> ids;
    private final long address_id;
    private final String pay_method;

    /**
     * The list is stored as given, not copied; address_id and pay_method become body keys under
     * these names.
     */
    public ShoppingCartRequestBean(List<Integer> ids, long address_id, String pay_method) {
        this.ids = ids;
        this.address_id = address_id;
        this.pay_method = pay_method;
    }
}
