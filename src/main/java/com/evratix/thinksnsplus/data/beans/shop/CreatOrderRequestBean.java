package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that creates a goods order.
 */
public class CreatOrderRequestBean implements Serializable {

    private static final long serialVersionUID = 4115821441563934175L;

    /**
     * Final with no getters: set once here and read only reflectively when sent.
     */
    private final long commodity_id;
    private final int quantity;
    /**
     * Option and remark may be null; nothing here checks them.
     */
    private final String commodity_option;
    private final long address_id;
    private final String user_remark;

    public CreatOrderRequestBean(long commodity_id, int quantity, String commodity_option, long address_id, String user_remark) {
        this.commodity_id = commodity_id;
        this.quantity = quantity;
        this.commodity_option = commodity_option;
        this.address_id = address_id;
        this.user_remark = user_remark;
    }
}
