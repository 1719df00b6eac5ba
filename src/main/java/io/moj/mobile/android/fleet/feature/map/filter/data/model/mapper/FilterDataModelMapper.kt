/*
 * Converts a filter data entity to its builder-made model and back, using the item mapper for the
 * filter item and the option mapper for each option. The forward path copies the filter item, the
 * selected option and all of the entity's options into the model's option list. The reverse path
 * maps that list back first, and its size then picks which entity subtype to build.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper

import app.filter.FilterDataEntity
import app.filter.MultiOptionFilterDataEntity
import app.filter.SingleOptionFilterDataEntity
import filterentity.FilterItemEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataModel
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterOptionModel

internal class FilterDataModelMapper(
    private val filterItemModelMapper: FilterItemModelMapper,
    private val filterOptionModelMapper: FilterOptionModelMapper
) : ForwardMapper<Any, Any>, ReverseMapper<Any, Any> {

    fun mapFrom(item: FilterDataEntity): FilterDataModel = FilterDataModel
        .newBuilder()
        .also {
            it.filterItem = filterItemModelMapper.mapFrom(item.filterItem)

            val selectedOption = item.selectedOption
            // A missing selection still gets a built option, so the model's selected field always
            // holds a value.
            val selectedFilterModel = if (null != selectedOption) {
                filterOptionModelMapper.mapFrom(selectedOption)
            } else {
                // default enum value is 0
                FilterOptionModel.newBuilder().build()
            }
            it.selectedFilter = selectedFilterModel

            // A multi entity gives all its options, a single entity gives its one option wrapped
            // in a list, and any other subtype gives none.
            val allFilters = when (item) {
                is MultiOptionFilterDataEntity -> item.options
                is SingleOptionFilterDataEntity -> listOf(item.option)
                else -> emptyList()
            }
            // Options are appended in the entity's order.
            it.addAllAllFilterOptions(allFilters.map { entity ->
                filterOptionModelMapper.mapFrom(entity)
            }
            )
        }.build()

    fun mapTo(item: FilterDataModel): FilterDataEntity = item.run {
        // Options are mapped before the subtype is chosen, because their count decides it.
        val allFilters = allFilterOptionsList.map { model ->
            filterOptionModelMapper.mapTo(model)
        }

        val filterItem: FilterItemEntity = filterItemModelMapper.mapTo(this.filterItem)

        // Any count other than one gives the multi entity, so a multi entity holding exactly one
        // option comes back as a single entity.
        if (allFilterOptionsCount != 1) {
            // A count of zero also lands here, giving a multi entity with an empty option list.
            MultiOptionFilterDataEntity(filterItem, allFilters)
        } else {
            // Exactly one option is present here.
            SingleOptionFilterDataEntity(filterItem, allFilters.single())
        }
    }

    override fun mapTo(o: Any): Any = mapTo(o as FilterDataModel)

    override fun mapFrom(o: Any): Any = mapFrom(o as FilterDataEntity)

}
