package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * An express (shipment) of an order.
 */
public class ExpressInfoBean implements Serializable {

    private static final long serialVersionUID = -8648443372764643542L;
}
