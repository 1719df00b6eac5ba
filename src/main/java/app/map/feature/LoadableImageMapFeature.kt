/*
 * A map feature whose marker depends on an image loaded with Picasso from imageUrl, with the
 * current load stage held in state. Subclasses build the request and style the marker or its
 * options for a given state. The stateless methods inherited from MapFeature are final and throw,
 * so every caller must pass a state.
 */
package app.map.feature

import android.content.Context
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

abstract class LoadableImageMapFeature(
    open val imageUrl: String,
    open var state: LoadableImageState,
) : MapFeature() {
    /**
     * The nullable return lets a subclass supply no request.
     */
    abstract fun createRequest(context: Context, picasso: Picasso): RequestCreator?

    abstract fun applyToMarkerOptions(
        context: Context,
        markerOptions: MarkerOptions,
        state: LoadableImageState
    )

    abstract fun applyToMarker(
        context: Context,
        marker: Marker,
        state: LoadableImageState
    )

    /**
     * Being final, no subclass can restore this stateless path, and any call gets
     * UnsupportedOperationException.
     */
    final override fun applyToMarkerOptions(context: Context, markerOptions: MarkerOptions) {
        throw UnsupportedOperationException("Not supported operation, use fun applyToMarkerOptions(context: Context, markerOptions: MarkerOptions, state: LoadableImageMapFeatureState)")
    }

    final override fun applyToMarker(context: Context, marker: Marker) {
        throw UnsupportedOperationException("Not supported operation, use fun applyToMarker(context: Context, marker: Marker, state: LoadableImageMapFeatureState)")
    }

}
