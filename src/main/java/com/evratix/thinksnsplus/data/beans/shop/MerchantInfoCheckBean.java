package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The review state of a merchant's shop information.
 */
public class MerchantInfoCheckBean implements Serializable {

    private static final long serialVersionUID = 4157701830112364040L;
}
