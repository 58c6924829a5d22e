package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * An order of a knowledge item.
 */
public class KownledgeOrderBean implements Serializable {

    private static final long serialVersionUID = -3751841787027722307L;
}
