package io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle

import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature

// Copies the features, marking only the given one as selected.
internal class SelectTripEventAction(
    private val feature: TripEventMapFeature
) : (TripEventMapFeature.Type, List<TripEventMapFeature>) -> List<TripEventMapFeature> {
    override fun invoke(
        type: TripEventMapFeature.Type,
        features: List<TripEventMapFeature>
    ): List<TripEventMapFeature> =
        features.map { feat ->
            feat
                .copy()
                .apply {
                    // Selection uses equality, so every feature equal to the given one is marked,
                    // not only one instance.
                    selected = feat == feature
                    // Reassigned because copy() does not carry these properties over.
                    fromDto = feat.fromDto
                    label = feat.label
                }
        }
}

// A copy of the feature's position and type (TripEventMapFeature.copy).
internal fun TripEventMapFeature.copy() = TripEventMapFeature.copy(this)
