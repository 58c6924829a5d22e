package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;

/**
 * A paid knowledge item.
 */
public class KownledgeBean implements Serializable {

    private static final long serialVersionUID = 8593723498877662183L;
    private Avatar cover;

    public Avatar getCover() {
        return cover;
    }
}
