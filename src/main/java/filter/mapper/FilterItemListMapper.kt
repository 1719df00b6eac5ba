/*
 * Converts whole lists of filter groups in both directions by running FilterItemMapper on each
 * element.
 */
package filter.mapper

import app.filter.FilterDataEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import app.filter.FilterGroup

class FilterItemListMapper(
    private val mapper: FilterItemMapper
) : ForwardMapper<Any?, Any?>, ReverseMapper<Any?, Any?> {

    /**
     * Order and size are kept; an empty list gives an empty list.
     */
    fun toPresentationList(item: List<FilterDataEntity>): List<FilterGroup> = item.map(mapper::toPresentation)
    /**
     * Because of erasure the cast checks only that the input is a List; each element is checked
     * when it is mapped.
     */
    override fun mapFrom(item: Any?): Any? = toPresentationList(item as List<FilterDataEntity>)
    fun toDomainList(item: List<FilterGroup>): List<FilterDataEntity> = item.map(mapper::toDomain)
    override fun mapTo(item: Any?): Any? = toDomainList(item as List<FilterGroup>)
}
