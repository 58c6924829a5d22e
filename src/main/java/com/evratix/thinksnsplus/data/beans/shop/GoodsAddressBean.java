package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A buyer's delivery address.
 */
public class GoodsAddressBean implements Serializable {

    /**
     * Constant so saved addresses still deserialize after compatible edits.
     */
    private static final long serialVersionUID = 2684091740541309437L;

    /**
     * Integer, unlike the Long ids elsewhere; may be null, so check before unboxing.
     */
    private Integer id;
    private String name;
    /**
     * Text, so a leading zero or plus sign survives.
     */
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetail() {
        return detail;
    }
}
