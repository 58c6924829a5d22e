package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body that creates or edits a chapter.
 */
public class SendChapterBean implements Serializable {

    /**
     * Constant so a serialized chapter body reads back after compatible edits.
     */
    private static final long serialVersionUID = -5632412222115770747L;
}
