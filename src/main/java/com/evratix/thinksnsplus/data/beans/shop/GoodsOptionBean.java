package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * One option (sku) of a goods item.
 */
public class GoodsOptionBean implements Serializable {

    /**
     * Fixed so a serialized option reads back after compatible changes.
     */
    private static final long serialVersionUID = -1259910799301768725L;
}
