package io.moj.mobile.android.fleet.feature.map.filter.data.repository.default_

import app.filter.FilterDataEntity
import app.filter.MultiOptionFilterDataEntity
import app.filter.SingleOptionFilterDataEntity
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption.DefaultFilterOptionRepository
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity
import filterentity.FilterItemEntity
import filterentity.FilterOptionItemEntity
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.OptionEntity
import listing.ListingRepository

internal class DefaultDefaultFilterRepository(
    private val repository: DefaultFilterOptionRepository,
) : ListingRepository {
    // Builds the default filter set, stores it and returns it.
    override suspend fun getItems(): List<FilterDataEntity> {
        val vehicle = OptionEntity.Vehicle
        // All four option items start selected and point at Vehicle; each filter gets its own
        // instance because the apply blocks mutate them.
        val parkedFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val enginOnFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val statusFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val chargingFilterOptionItem = FilterOptionItemEntity(vehicle, true)

        val defaultOption = MultiOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filter = FilterEntity.Parked,
                isShown = true,
            ),
            options = listOf(
                parkedFilterOptionItem,
                FilterOptionItemEntity(OptionEntity.Driver, false),
            ),
        ).apply {
            // Clears whichever option was active before, so at most one option in the group stays
            // selected.
            activeOption?.selected = false
            parkedFilterOptionItem.selected = true
            // Keeps activeOption and the selected flags in step: Vehicle is active, Driver stays
            // unselected.
            activeOption = parkedFilterOptionItem
        }

        val filterOption = MultiOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filter = FilterEntity.EnRouteFilter,
                isShown = true,
            ),
            options = listOf(
                enginOnFilterOptionItem,
                FilterOptionItemEntity(OptionEntity.Driver, false),
            ),
        ).apply {
            activeOption?.selected = false
            enginOnFilterOptionItem.selected = true
            activeOption = enginOnFilterOptionItem
        }

        val multieppp = SingleOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filter = FilterEntity.Offline,
                isShown = true,
            ),
            configOption = statusFilterOptionItem,
        ).apply {
            // The single option filter is both configured and selected with the same Vehicle item,
            // so it starts switched on.
            selectedOption = statusFilterOptionItem
        }

        val chargingOption = SingleOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filter = FilterEntity.Unplugged,
                isShown = true,
            ),
            configOption = chargingFilterOptionItem,
        ).apply {
            selectedOption = chargingFilterOptionItem
        }
        // Order here is the stored order; the count of four is compared against FilterEntity
        // entries when reading back.
        return listOf(
            defaultOption,
            filterOption,
            multieppp,
            chargingOption,
        ).also { repository.saveItems(it) }
    }
}
