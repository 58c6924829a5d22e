package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * A paid knowledge item.
 */
public class KownledgeBean implements Serializable {

    private static final long serialVersionUID = 8593723498877662183L;
}
