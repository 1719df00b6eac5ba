/*
 * Turns each list the injected ListingStream emits into FilterGroup lists through the mapper and
 * exposes that flow as filters.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.repository

import app.filter.FilterGroup
import filter.mapper.FilterItemListMapper
import app.filter.FiltersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import listing.ListingRepository
import listing.ListingStream

internal class DefaultMapFiltersRepository(
    filters: ListingStream,
    private val defaultMapFiltersRepository: ListingRepository,
    private val mapper: FilterItemListMapper,
) : FiltersRepository {
    /**
     * Built once at construction; Flow.map runs the mapper again for every emission while the flow
     * is collected.
     */
    private val filterFlow: Flow<List<FilterGroup>> = filters.stream().map {
        mapper.toPresentationList(it)
    }

    /**
     * Every access returns the same flow instance.
     */
    override val filters: Flow<List<FilterGroup>>
        get() = filterFlow
}
