/*
 * Pairs a filter with an active flag, which is true unless a value is given.
 */
package filterentity

import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity

data class FilterItemEntity(
    val filterEntity: FilterEntity,
    val active: Boolean = true
)
