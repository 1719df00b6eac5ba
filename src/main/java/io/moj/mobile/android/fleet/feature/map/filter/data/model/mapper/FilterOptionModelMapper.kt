/*
 * Converts a single filter option between its entity form and its builder-made model. It switches
 * Vehicle and Driver between the two enum sets and copies the selected flag unchanged.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper

import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterOption
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterOptionModel
import filterentity.FilterOptionEntity as FilterOptionItemEntity
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.OptionEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper

internal class FilterOptionModelMapper : ForwardMapper<Any, Any>, ReverseMapper<Any, Any> {

    fun mapFrom(item: FilterOptionItemEntity): FilterOptionModel = FilterOptionModel.newBuilder().also {
        // Exhaustive with no else, so a new OptionEntity value needs a branch here.
        it.filterOption = when (item.optionEntity) {
            OptionEntity.Vehicle -> FilterOption.Vehicle
            OptionEntity.Driver -> FilterOption.Driver
        }
        it.selected = item.selected
    }.build()

    /**
     * Any model value other than Vehicle or Driver falls back to Vehicle.
     */
    fun mapTo(item: FilterOptionModel): FilterOptionItemEntity = FilterOptionItemEntity(
        optionEntity = when (item.filterOption) {
            FilterOption.Vehicle -> OptionEntity.Vehicle
            FilterOption.Driver -> OptionEntity.Driver
            else -> OptionEntity.Vehicle
        },
        selected = item.selected
    )

    /**
     * Casting then forwarding means an argument of another type throws ClassCastException.
     */
    override fun mapTo(o: Any): Any = mapTo(o as FilterOptionModel)

    override fun mapFrom(o: Any): Any = mapFrom(o as FilterOptionItemEntity)
}
