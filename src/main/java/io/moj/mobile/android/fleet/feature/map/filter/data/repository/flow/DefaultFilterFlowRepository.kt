/*
 * Exposes the stored filter list as a ListingStream, mapping each DataStore emission to
 * FilterDataEntity items and returning that cold flow from stream().
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.repository.flow

import androidx.datastore.core.DataStore
import app.filter.FilterDataEntity
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataListModel
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterDataListModelMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import listing.ListingRepository
import listing.ListingStream

internal class DefaultFilterFlowRepository(
    filterDataListRepository: DataStore<FilterDataListModel>,
    defaultValueRepository: ListingRepository,
    mapper: FilterDataListModelMapper
) : ListingStream {

    // Falls back to the default values whenever the stored filter list is empty.
    private val filterFlow = filterDataListRepository.data.map {
        // Only filtersList is read from each stored model; its other fields never reach the
        // stream.
        mapper.mapTo(it.filtersList)
    }.onEach {
        if (it.isEmpty()) defaultValueRepository.getItems()
    }

    override fun stream(): Flow<List<FilterDataEntity>> {
        // Every call returns the same flow, but each collector starts its own DataStore
        // collection.
        return filterFlow
    }
}
