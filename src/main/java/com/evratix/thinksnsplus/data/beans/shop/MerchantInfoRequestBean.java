package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that saves a merchant's shop information.
 */
public class MerchantInfoRequestBean implements Serializable {

    private static final long serialVersionUID = -1199529939300544372L;
}
