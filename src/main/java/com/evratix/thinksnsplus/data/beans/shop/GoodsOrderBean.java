package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A goods order.
 */
public class GoodsOrderBean implements Serializable {

    private static final long serialVersionUID = -4500721979003398073L;
}
