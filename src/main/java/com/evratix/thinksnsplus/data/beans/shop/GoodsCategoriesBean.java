package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A goods category.
 */
public class GoodsCategoriesBean implements Serializable {

    private static final long serialVersionUID = -2367955735066992635L;
}
