package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * An express (shipment) of an order.
 */
public class ExpressInfoBean implements Serializable {

    private static final long serialVersionUID = -8648443372764643542L;

    /**
     * Boxed; check for null before unboxing.
     */
    private Long id;
    private ExpressCompany company;
    /**
     * Text, so leading zeros in a tracking number are kept.
     */
    private String number;
    private String remark;
    private String created_at;

    public Long getId() {
        return id;
    }

    public ExpressCompany getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }
}
