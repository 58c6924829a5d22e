package com.evratix.thinksnsplus.data.beans

/**
 * Whose search history a SearchHistoryFragment keeps.
 */
enum class SearchModel(val value: Int) {
    /**
     * The number lives in value, not the ordinal, so reordering constants keeps it.
     */
    HISTORY_MODE_GOODS(1)
}
