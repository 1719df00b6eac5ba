package io.moj.mobile.android.fleet.base.data.common

/**
 * Sorting order with its string key.
 */
enum class SortingOrder(val key: String) {

    /**
     * The key is the string form sent for the order, not the enum name.
     */
    NEWEST_TO_OLDEST("Descending"),
    OLDEST_TO_NEWEST("Ascending")
}
