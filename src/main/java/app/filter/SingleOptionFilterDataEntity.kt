/*
 * Filter entry with exactly one option; it does not override selectedOption, so that stays null
 * even if the option is marked selected.
 */
package app.filter

import filterentity.FilterItemEntity
import filterentity.FilterOptionEntity as FilterOptionItemEntity

data class SingleOptionFilterDataEntity(
    override val filterItem: FilterItemEntity,
    val option: FilterOptionItemEntity
) : FilterDataEntity(filterItem)
