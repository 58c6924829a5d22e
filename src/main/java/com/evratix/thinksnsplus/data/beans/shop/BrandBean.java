package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * A goods brand.
 */
public class BrandBean implements Serializable {

    private static final long serialVersionUID = -2477686391256448056L;
}
