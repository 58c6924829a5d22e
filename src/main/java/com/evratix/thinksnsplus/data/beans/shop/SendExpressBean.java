package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that adds an express to an order.
 */
public class SendExpressBean implements Serializable {

    private static final long serialVersionUID = -4702806704931850190L;

    private final long order_id;
    private final long company_id;
    private final String number;
    private final String remark;

    /**
     * order_id and company_id are both long, so swapped arguments compile silently; the order
     * comes first, then the company.
     */
    public SendExpressBean(long order_id, long company_id, String number, String remark) {
        this.order_id = order_id;
        this.company_id = company_id;
        this.number = number;
        this.remark = remark;
    }
}
