package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * An express company.
 */
public class ExpressCompany implements Serializable {

    /**
     * Fixed so a serialized company reads back with its express.
     */
    private static final long serialVersionUID = 3251056791028144310L;

    private String name;

    public String getName() {
        return name;
    }
}
