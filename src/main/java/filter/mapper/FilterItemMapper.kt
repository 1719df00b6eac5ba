/*
 * Converts a filter group between its data entity and its presentation form, in both directions.
 * There are two shapes: a multi-option group with a list of options, and a single-option group
 * with one option. The filter part goes through FilterEntityMapper and each option goes through
 * OptionMapper, so this class only chooses the shape and rebuilds it.
 */
package filter.mapper

import app.filter.FilterDataEntity
import app.filter.MultiOptionFilterDataEntity
import app.filter.SingleOptionFilterDataEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import app.filter.FilterGroup
import app.filter.MultiOptionFilter
import app.filter.SingleOptionFilter

class FilterItemMapper(
    private val filterItemMapper: FilterEntityMapper,
    private val filterOptionMapper: OptionMapper
) : ForwardMapper<Any?, Any?>, ReverseMapper<Any?, Any?> {
    /**
     * Multi-option options are mapped one by one in list order. Any FilterDataEntity that is
     * neither shape throws NoSuchElementException.
     */
    fun toPresentation(item: FilterDataEntity): FilterGroup = when (item) {
        is MultiOptionFilterDataEntity -> MultiOptionFilter(
            filterItemMapper.toFilterType(item.filterItem),
            item.options.map(filterOptionMapper::toOptionType)
        )
        is SingleOptionFilterDataEntity -> SingleOptionFilter(
            filterItemMapper.toFilterType(item.filterItem),
            filterOptionMapper.toOptionType(item.option)
        )
        else -> throw NoSuchElementException("Data can't be parsed!")
    }

    override fun mapFrom(item: Any?): Any? = toPresentation(item as FilterDataEntity)

    /**
     * Mirrors toPresentation: a SingleOptionFilter's selection becomes the entity's single option.
     * Any other FilterGroup subtype throws NoSuchElementException.
     */
    fun toDomain(item: FilterGroup): FilterDataEntity = when (item) {
        is MultiOptionFilter -> MultiOptionFilterDataEntity(
            filterItemMapper.toFilterEntity(item.filter),
            item.options.map(filterOptionMapper::toOptionEntity)
        )
        is SingleOptionFilter -> SingleOptionFilterDataEntity(
            filterItemMapper.toFilterEntity(item.filter),
            filterOptionMapper.toOptionEntity(item.selection)
        )
        else -> throw NoSuchElementException("Data can't be parsed!")
    }

    override fun mapTo(item: Any?): Any? = toDomain(item as FilterGroup)

}
