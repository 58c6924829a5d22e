package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * Whether the user may publish goods or knowledge.
 */
public class SendGoodsOrKownPermissionBean implements Serializable {

    private static final long serialVersionUID = 7655207785490078770L;

    private boolean can_publish;

    /**
     * Primitive, so an answer without the field reads as false: not allowed.
     */
    public boolean getCan_publish() {
        return can_publish;
    }
}
