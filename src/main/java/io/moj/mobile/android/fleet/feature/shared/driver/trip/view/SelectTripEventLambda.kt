package io.moj.mobile.android.fleet.feature.shared.driver.trip.view

import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature

/**
 * Copies every feature of the list, marking as selected only the one equal to [selectedFeature].
 */
internal class SelectTripEventLambda(private val selectedFeature: TripEventMapFeature?) :
    (TripEventMapFeature.Type?, List<TripEventMapFeature>) -> List<TripEventMapFeature> {
    override fun invoke(
        unused: TripEventMapFeature.Type?,
        featuresList: List<TripEventMapFeature>
    ): List<TripEventMapFeature> {
        // Selection is by equality, so every feature equal to the chosen one is marked; a null
        // choice deselects all.
        return featuresList.map {
            TripEventMapFeature.copy(it).also { copy ->
                // Selecting/Deselecting current feature
                copy.selected = (it == selectedFeature)
                // Marker and icon are reused from the original, not rebuilt for the copy.
                copy.marker = it.marker
                copy.icon = it.icon
            }
        }
    }
}
