package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * A knowledge category.
 */
public class KownCategorysBean implements Serializable {

    private static final long serialVersionUID = 2398990525201895800L;
}
