/*
 * Base for filter entries, each tied to one filter item, with no selected option unless a subclass
 * overrides it.
 */
package app.filter

import filterentity.FilterItemEntity
import filterentity.FilterOptionEntity as FilterOptionItemEntity

sealed class FilterDataEntity(open val filterItem: FilterItemEntity) {
    open val selectedOption: FilterOptionItemEntity? = null
}
