/*
 * Wraps DefaultFilterOptionRepository with a fallback, while saves pass straight through. Reads
 * return the stored filters only when their count equals the number of FilterEntity entries, and
 * otherwise return the defaults from defaultValueRepository.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption

import app.filter.FilterDataEntity
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity
import listing.ListingLocalSource
import listing.ListingRepository
import java.util.NoSuchElementException

internal class DefaultValueFilterOptionRepository(
    private val repository: DefaultFilterOptionRepository,
    private val defaultValueRepository: ListingRepository,
) : ListingLocalSource {
    // Falls back to the defaults when the stored options are missing or incomplete.
    override suspend fun getItems(): List<FilterDataEntity> {
        return try {
            val items = repository.getItems()

            // The size check is the only validation, so a stored list with the right count but
            // repeated filters still passes. Example: two stored filters against a larger enum
            // throw here, and the catch returns the defaults.
            if(items.size != FilterEntity.entries.size) {
                throw NoSuchElementException()
            }

            items
        } catch (nse: NoSuchElementException) {
            // When defaultValueRepository is DefaultDefaultFilterRepository, this fallback also
            // writes the defaults back to storage.
            defaultValueRepository.getItems()
        }
    }

    override suspend fun saveItems(items: List<FilterDataEntity>) {
        repository.saveItems(items)
    }

    // Clearing restores and stores the default filters.
    override suspend fun clearItems() {
        // Nothing is cleared directly and the returned defaults are dropped, so any effect comes
        // from getItems itself.
        defaultValueRepository.getItems()
    }
}
