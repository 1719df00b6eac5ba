/*
 * Converts whole lists between filter data entities and filter data models by handing each element
 * to FilterDataModelMapper, keeping list order. The untyped overrides cast their argument to a
 * list and forward to the typed overloads.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper

import app.filter.FilterDataEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataModel

internal class FilterDataListModelMapper(
    private val mapper: FilterDataModelMapper
) : ForwardMapper<Any, Any>, ReverseMapper<Any, Any> {

    override fun mapFrom(o: Any): Any = mapFrom(o as List<FilterDataEntity>)

    override fun mapTo(o: Any): Any = mapTo(o as List<FilterDataModel>)

    /**
     * Elements map one by one in order, so an empty list gives an empty list.
     */
    fun mapFrom(item: List<FilterDataEntity>): List<FilterDataModel> = item.map {
        mapper.mapFrom(it)
    }

    fun mapTo(item: List<FilterDataModel>): List<FilterDataEntity> = item.map {
        mapper.mapTo(it)
    }

}
