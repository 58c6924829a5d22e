package com.evratix.thinksnsplus.data.beans.shop;

import java.util.ArrayList;

/**
 * The orders of one shop within a parent order.
 */
public class SubGoodsOrder extends ArrayList<GoodsOrderBean> {

    /**
     * As a concrete ArrayList subclass, its element type stays readable by reflection.
     */
    private static final long serialVersionUID = 6180254118937536751L;
}
