package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * A chapter of a paid knowledge item.
 */
public class ChapterBean implements Serializable {

    /**
     * Kept constant so chapters serialized with their item read back.
     */
    private static final long serialVersionUID = -3162499881934683356L;
    /** The knowledge item the chapter belongs to. */
    private KownledgeBean knowledge;

    public KownledgeBean getKnowledge() {
        return knowledge;
    }
}
