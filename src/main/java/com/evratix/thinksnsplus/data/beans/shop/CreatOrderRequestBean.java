package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * The body that creates a goods order.
 */
public class CreatOrderRequestBean implements Serializable {

    private static final long serialVersionUID = 4115821441563934175L;
}
