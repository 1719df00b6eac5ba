/*
 * Pairs each sort direction with its key string; newest-first is "Descending".
 */
package io.moj.mobile.android.fleet.feature.alerts.domain.entity

enum class SortOrder(val key: String) {
    NEW_TO_OLD("Descending"), OLD_TO_NEW("Ascending")
}
