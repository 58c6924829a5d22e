package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that adds an express to an order.
 */
public class SendExpressBean implements Serializable {

    private static final long serialVersionUID = -4702806704931850190L;
}
