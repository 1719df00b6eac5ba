/*
 * Stores a map region as a JSON list of lat/lng pairs in a preference and reads it back as LatLng
 * values. setBounds turns each LatLng into a Coordinate and saves Gson's JSON. getLastLocation
 * parses that JSON through CoordinateListToken and maps it back. When the preference returns null,
 * it falls back to the fixed bounds.
 */
package io.moj.mobile.android.fleet.library.mapManager

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences

class MapPositionDataSource(
    private val context: Context,
    private val lastLocationPreferences: AppPreferences,
    private val gson: Gson,
) {
    /**
     * Two corner points returned by getLastLocation whenever nothing is stored.
     */
    val bounds = listOf(LatLng(27.668273, -127.332621), LatLng(55.939686, -61.864263))

    /** The map region stored by [setBounds], or the default [bounds] when none is stored. */
    fun getLastLocation(): List<LatLng> =
        lastLocationPreferences.getValue(context)
            ?.let { gson.fromJson<List<Coordinate>>(it, CoordinateListToken().type) }
            ?.map { LatLng(it.latitude, it.longitude) }
            ?: bounds

    fun setBounds(latLngs: List<LatLng>) {
        // List order is kept, so the stored region reads back with corners in the same order.
        lastLocationPreferences.setValue(context, gson.toJson(latLngs.map { Coordinate(it.latitude, it.longitude) }))
    }

    /**
     * The JSON keys are lat and lng, so stored data must use those keys for getLastLocation to
     * read it.
     */
    data class Coordinate(
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double,
    ) {
        override fun toString() = "LatLng(lat=$latitude, lng=$longitude)"
    }
}
