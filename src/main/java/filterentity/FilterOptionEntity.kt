/*
 * Pairs a filter option with a mutable selected flag that callers must supply.
 */
package filterentity

import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.OptionEntity

data class FilterOptionEntity(
    val optionEntity: OptionEntity, var selected: Boolean
)
