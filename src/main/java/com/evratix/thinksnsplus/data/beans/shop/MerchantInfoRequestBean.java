package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that saves a merchant's shop information.
 */
public class MerchantInfoRequestBean implements Serializable {

    private static final long serialVersionUID = -1199529939300544372L;

    private final String name;
    private final String phone;
    private final String address;

    /**
     * The field names are the body's keys, so renaming a field changes the request.
     */
    public MerchantInfoRequestBean(String name, String phone, String address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }
}
