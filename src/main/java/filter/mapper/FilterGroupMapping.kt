/*
 * Maps filter lists both ways, element by element; mapToDomain returns a new ArrayList, the type
 * saveFilterOptions takes.
 */
package filter.mapper

import app.filter.FilterDataEntity
import app.filter.FilterGroup

fun List<FilterDataEntity>.mapToPresentation(mapper: FilterItemMapper): List<FilterGroup> = map(mapper::toPresentation)

fun List<FilterGroup>.mapToDomain(mapper: FilterItemMapper): ArrayList<FilterDataEntity> = ArrayList(map(mapper::toDomain))
