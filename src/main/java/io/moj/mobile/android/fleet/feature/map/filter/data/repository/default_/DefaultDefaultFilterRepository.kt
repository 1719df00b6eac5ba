/*
 * Builds the default map filter set: four filters, all marked active. Parked and EnRoute are
 * multi-option groups with Vehicle selected over Driver, and Offline and Unplugged are
 * single-option filters holding a selected Vehicle option. getItems saves the list through
 * DefaultFilterOptionRepository before returning it, so each call overwrites the stored filters
 * with these defaults.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.repository.default_

import app.filter.FilterDataEntity
import app.filter.MultiOptionFilterDataEntity
import app.filter.SingleOptionFilterDataEntity
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption.DefaultFilterOptionRepository
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity
import filterentity.FilterItemEntity
import filterentity.FilterOptionEntity as FilterOptionItemEntity
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.OptionEntity
import listing.ListingRepository

internal class DefaultDefaultFilterRepository(
    private val repository: DefaultFilterOptionRepository,
) : ListingRepository {
    // Builds the default filter set, stores it and returns it.
    override suspend fun getItems(): List<FilterDataEntity> {
        val vehicle = OptionEntity.Vehicle
        // Each filter gets its own Vehicle option instance, built with true as its second
        // argument. Changing the selection in one group therefore leaves the options of the other
        // groups untouched.
        val parkedFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val enginOnFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val statusFilterOptionItem = FilterOptionItemEntity(vehicle, true)
        val chargingFilterOptionItem = FilterOptionItemEntity(vehicle, true)

        val parkedOption = MultiOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filterEntity = FilterEntity.Parked,
                active = true,
            ),
            options = listOf(
                parkedFilterOptionItem,
                FilterOptionItemEntity(OptionEntity.Driver, false),
            ),
        ).apply {
            // Clears whichever option was selected before, so at most one option in the group stays
            // selected: Vehicle is selected, Driver stays unselected.
            selectedOption?.selected = false
            // Set after the clear because selectedOption may be this same Vehicle item, which the
            // previous line would have just deselected.
            parkedFilterOptionItem.selected = true
        }

        val enRouteOption = MultiOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filterEntity = FilterEntity.EnRouteFilter,
                active = true,
            ),
            options = listOf(
                enginOnFilterOptionItem,
                FilterOptionItemEntity(OptionEntity.Driver, false),
            ),
        ).apply {
            // Same reset-then-select step as the Parked group, applied to the EnRoute options.
            selectedOption?.selected = false
            enginOnFilterOptionItem.selected = true
        }

        val offlineOption = SingleOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filterEntity = FilterEntity.Offline,
                active = true,
            ),
            // The single option filter holds the selected Vehicle item, so it starts switched on.
            option = statusFilterOptionItem,
        )

        // Unplugged is kept under the name chargingOption and, like Offline, holds its own
        // selected Vehicle option.
        val chargingOption = SingleOptionFilterDataEntity(
            filterItem = FilterItemEntity(
                filterEntity = FilterEntity.Unplugged,
                active = true,
            ),
            option = chargingFilterOptionItem,
        )
        // The list order here becomes the stored order, and saveItems finishes before the list is
        // returned. DefaultValueFilterOptionRepository only accepts a stored list whose size
        // equals FilterEntity.entries.size, so this list must stay in step with that enum.
        // Otherwise every read falls back to the defaults.
        return listOf(
            parkedOption,
            enRouteOption,
            offlineOption,
            chargingOption,
        ).also { repository.saveItems(it) }
    }
}
