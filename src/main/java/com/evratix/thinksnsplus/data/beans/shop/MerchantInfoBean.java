package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The shop information of a merchant.
 */
public class MerchantInfoBean implements Serializable {

    private static final long serialVersionUID = -4229731947515395358L;

    /**
     * No setters, so these values come only from deserialization and stay null if absent.
     */
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
