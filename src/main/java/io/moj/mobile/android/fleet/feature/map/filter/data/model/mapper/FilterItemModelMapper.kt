/*
 * Translates a filter item between its entity form and its builder-made model. It switches the
 * filter kind between the two four-value sets and copies the active flag unchanged.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper

import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterItem
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterItemModel
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity
import filterentity.FilterItemEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper

internal class FilterItemModelMapper : ForwardMapper<Any, Any>, ReverseMapper<Any, Any> {
    fun mapFrom(item: FilterItemEntity): FilterItemModel = FilterItemModel.newBuilder().also {
        // This when has no else, so it covers every FilterEntity value, and a new value there
        // needs a branch here.
        it.filterItem = when (item.filterEntity) {
            FilterEntity.EnRouteFilter -> FilterItem.EnRouteFilter
            FilterEntity.Parked -> FilterItem.Parked
            FilterEntity.Offline -> FilterItem.Offline
            FilterEntity.Unplugged -> FilterItem.Unplugged
        }
        it.active = item.active
    }.build()

    /**
     * The model kind needs an else, so Parked, Offline and Unplugged map directly, and
     * EnRouteFilter or any other value becomes EnRouteFilter.
     */
    fun mapTo(item: FilterItemModel): FilterItemEntity = FilterItemEntity(
        filterEntity = when (item.filterItem) {
            FilterItem.Parked -> FilterEntity.Parked
            FilterItem.Offline -> FilterEntity.Offline
            FilterItem.Unplugged -> FilterEntity.Unplugged
            else -> FilterEntity.EnRouteFilter
        }, active = item.active
    )

    /**
     * The untyped overrides cast and forward, so an argument of another type throws
     * ClassCastException.
     */
    override fun mapTo(o: Any): Any = mapTo(o as FilterItemModel)

    override fun mapFrom(o: Any): Any = mapFrom(o as FilterItemEntity)
}
