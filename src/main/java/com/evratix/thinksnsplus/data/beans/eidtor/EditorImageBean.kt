package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * An image in the editor page, as sent to it (preview, progress, url and node, or error).
 */
class EditorImageBean {
    var id = 0
    var url: String? = null
    /**
     * The node, not url, is what a post refers to after upload.
     */
    var node: String? = null
    var error: String? = null
    var progress = 0
    var width = 0
    var height = 0
}
