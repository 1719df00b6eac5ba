/*
 * Filter entry with a list of options, whose selected option is worked out from their selected
 * flags.
 */
package app.filter

import filterentity.FilterItemEntity
import filterentity.FilterOptionEntity as FilterOptionItemEntity

data class MultiOptionFilterDataEntity(
    override val filterItem: FilterItemEntity,
    val options: List<FilterOptionItemEntity>
) : FilterDataEntity(filterItem) {

    /**
     * Recomputed on every read: returns the first option marked selected, or null when none is
     * marked or the list is empty; any later selected options are ignored.
     */
    override val selectedOption: FilterOptionItemEntity?
        get() = options.find { it.selected }

}
