package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * A video in the editor page, as sent to it: its file and poster (urls and nodes once uploaded).
 */
class EditorVideoBean {
    var id = 0
    var progress = 0
    var width = 0
    var height = 0
    var poster: String? = null
    /**
     * posterNode and urlNode are the nodes of the two uploads.
     */
    var posterNode: String? = null
    var url: String? = null
    var urlNode: String? = null
    var error: String? = null
}
