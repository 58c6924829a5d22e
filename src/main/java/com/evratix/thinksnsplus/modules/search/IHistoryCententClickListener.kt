package com.evratix.thinksnsplus.modules.search

interface IHistoryCententClickListener {
    /**
     * Gets the keyword the user tapped; the type allows null.
     */
    fun onContentClick(content: String?)
}
