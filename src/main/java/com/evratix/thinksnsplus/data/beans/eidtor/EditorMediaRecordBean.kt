package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * How many copies of a media file are in the editor.
 */
class EditorMediaRecordBean {
    var id = 0
    /**
     * Copies of media id in the editor; 0 means none is left.
     */
    var num = 0
}
