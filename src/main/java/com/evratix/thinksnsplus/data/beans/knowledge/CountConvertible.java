package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * How many knowledge items the user can still redeem.
 */
public class CountConvertible implements Serializable {

    /**
     * Fixed so a serialized count survives compatible changes to this class.
     */
    private static final long serialVersionUID = 1320500918999753925L;
}
