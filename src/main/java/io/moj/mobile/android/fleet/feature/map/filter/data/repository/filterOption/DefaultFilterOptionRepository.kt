/*
 * Reads and writes the filter list kept in a DataStore of FilterDataListModel.
 * FilterDataListModelMapper converts between domain FilterDataEntity lists and the stored model.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption

import androidx.datastore.core.DataStore
import app.filter.FilterDataEntity
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataListModel
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterDataListModelMapper
import kotlinx.coroutines.flow.first
import listing.ListingLocalSource

internal class DefaultFilterOptionRepository(
    private val filterDataListRepository: DataStore<FilterDataListModel>,
    private val mapper: FilterDataListModelMapper,
) : ListingLocalSource {
    override suspend fun getItems(): List<FilterDataEntity> {
        // first() takes the current stored value and stops collecting, so later changes are not
        // observed.
        val filterDataList = filterDataListRepository.data.first()
        return mapper.mapTo(filterDataList.filtersList)
    }


    override suspend fun saveItems(items: List<FilterDataEntity>) {
        // updateData applies the transform atomically against the latest stored value.
        filterDataListRepository.updateData {
            it.toBuilder().run {
                // Clearing the builder before adding makes saveItems a full replace rather than an
                // append.
                clear()
                addAllFilters(mapper.mapFrom(items))
                build()
            }
        }
    }

    override suspend fun clearItems() {
        filterDataListRepository.updateData {
            it.toBuilder().run {
                // Resets every field of the model, leaving no stored filters.
                clear()
                build()
            }
        }
    }
}
