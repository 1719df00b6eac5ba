/*
 * Converts filter options between the entity form and the VehicleSelection form, in both
 * directions. The two option kinds, Vehicle and Driver, map to their matching counterparts, and
 * the selected flag is copied unchanged. filterentity.FilterOptionEntity is imported as
 * FilterOptionItemEntity, and that alias is used throughout the file.
 */
package filter.mapper

import app.selection.VehicleSelection
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import filterentity.FilterOptionEntity as FilterOptionItemEntity
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.OptionEntity

class OptionMapper :
    ForwardMapper<Any?, Any?>,
    ReverseMapper<Any?, Any?> {
    fun toOptionType(item: FilterOptionItemEntity): VehicleSelection = with(item) {
        // This when is the return value, so it must cover every OptionEntity value.
        when (optionEntity) {
            OptionEntity.Vehicle -> VehicleSelection.Vehicle(selected)
            OptionEntity.Driver -> VehicleSelection.Driver(selected)
        }
    }

    override fun mapFrom(item: Any?): Any? = toOptionType(item as FilterOptionItemEntity)

    /**
     * The VehicleSelection subtype picks the OptionEntity; selected is carried into the new item.
     */
    fun toOptionEntity(item: VehicleSelection) = item.run {
        val entity = when (this) {
            is VehicleSelection.Vehicle -> OptionEntity.Vehicle
            is VehicleSelection.Driver -> OptionEntity.Driver
        }
        FilterOptionItemEntity(entity, selected)
    }
    override fun mapTo(item: Any?): Any? = toOptionEntity(item as VehicleSelection)
}
