package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body that creates or edits a knowledge item.
 */
public class SendKownledgeBean implements Serializable {

    private static final long serialVersionUID = 8480331985999331164L;
}
