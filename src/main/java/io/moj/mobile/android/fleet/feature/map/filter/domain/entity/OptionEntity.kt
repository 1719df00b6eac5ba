/*
 * Two option constants, whose declaration order sets their ordinals and the order values()
 * returns.
 */
package io.moj.mobile.android.fleet.feature.map.filter.domain.entity

enum class OptionEntity {
    Vehicle,
    Driver,
}
