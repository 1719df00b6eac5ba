/*
 * Four fixed filter constants, whose declaration order sets each ordinal and the order values()
 * returns.
 */
package io.moj.mobile.android.fleet.feature.map.filter.domain.entity

enum class FilterEntity {
    EnRouteFilter,
    Parked,
    Offline,
    Unplugged,
}
