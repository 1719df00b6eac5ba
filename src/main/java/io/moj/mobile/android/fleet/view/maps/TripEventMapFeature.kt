/*
 * Describes one trip event as a map marker: a position, an event type that selects its icon, name
 * and highlight colour, an optional label, and flags for selection and DTO origin. The two apply
 * methods write the same title, position, z-index, generated icon and bottom-centre anchor, one to
 * an existing Marker and the other to new MarkerOptions. The companion factories build instances
 * from harsh-event and speed-violation DTOs and set fromDto. Equality and hashing use only
 * position and type, so two features that differ only in label or flags are equal.
 */
package io.moj.mobile.android.fleet.view.maps

import com.google.android.gms.maps.model.Marker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.RemoteException
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.color.MaterialColors
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.fleet.marker.MarkerBitmapFactory
import app.map.feature.MapFeature
import app.resources.ResourceTextSource
import app.units.SpeedUnitFormatter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.HarshEventDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.SpeedViolationDTO
import java.math.BigDecimal

class TripEventMapFeature(
    val latLng: LatLng,
    val type: Type
) : MapFeature() {

    /**
     * When set, this text replaces the type's name string as the marker title.
     */
    var label: String? = null
    /**
     * Only when this is true does a selected marker take its background colour from the type's
     * colour attribute; otherwise a selected marker is white.
     */
    var fromDto = false
    /**
     * Raises the marker's z-index and changes its icon background.
     */
    var selected = false

    /**
     * Each entry pairs an icon drawable, a name string and a theme colour attribute used by
     * createIcon.
     */
    @Suppress("MagicNumber")
    enum class Type(
        @param:DrawableRes val eventIconRes: Int,
        @param:StringRes val eventNameRes: Int,
        @param:AttrRes val colorAttrRes: Int
    ) {
        CRASH_DETECTED(
            R.drawable.ic_harsh_event,
            R.string.trip_details_harsh_event_crash,
            R.attr.colorAccidentEvent
        ),
        RAPID_ACCEL(
            R.drawable.ic_rapid_accel,
            R.string.trip_details_harsh_event_rapid_accel,
            R.attr.colorAccidentEvent
        ),
        HARSH_BREAK(
            R.drawable.ic_harsh_break,
            R.string.trip_details_harsh_event_break,
            R.attr.colorAccidentEvent
        ),
        CORNERING(
            R.drawable.ic_cornering, R.string.trip_details_harsh_event_cornering,
            R.attr.colorHarshEvent
        ),
        IDLING(
            R.drawable.ic_idling, R.string.trip_details_harsh_event_idling,
            -1
        ),

        @Suppress("unused")
        SPEED_VIOLATION(
            R.drawable.ic_speed_violation, -1,
            R.attr.colorAccidentEvent
        )
    }

    override fun applyToMarker(
        context: Context,
        marker: Marker
    ) {
        // The explicit label wins over the type's name string.
        val title = label ?: context.getString(type.eventNameRes)
        try {
            marker.title = title
        } catch (e: RemoteException) {
            // RemoteException is rethrown wrapped in the map library's unchecked
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        marker.position = latLng
        // A selected marker gets z 2 and draws above normal markers at z 1.
        val zIndex = (if (selected) ZIndex.SELECTED else ZIndex.NORMAL).z
        try {
            marker.zIndex = zIndex
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createIcon(context, selected)))
        try {
            // The anchor (0.5, 1) puts the bottom centre of the icon on latLng.
            marker.setAnchor(0.5f, 1f)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun applyToMarkerOptions(
        context: Context,
        markerOptions: MarkerOptions
    ) {
        // Sets the same values as applyToMarker, for a marker that has not been created yet.
        markerOptions.title(label ?: context.getString(type.eventNameRes))
        markerOptions.position(latLng)
        markerOptions.zIndex(if (selected) ZIndex.SELECTED.z else ZIndex.NORMAL.z)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createIcon(context, selected)))
        markerOptions.anchor(0.5f, 1f)
    }

    override val isReady: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TripEventMapFeature) {
            return false
        }

        // Kept in step with hashCode, which hashes the same two fields.
        return latLng == other.latLng && type == other.type
    }

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun hashCode(): Int {
        var result = latLng.hashCode()
        // Combines the two field hashes with the usual multiply-by-31 step.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripEventMapFeature(latLng=$latLng, type=$type)"
    }

    @Suppress("MagicNumber")
    private fun createIcon(context: Context, selected: Boolean): Bitmap {
        // Selected and from a DTO gives the type's theme colour; selected otherwise gives white;
        // unselected always gives gray94.
        val background = if (selected) {
            if (fromDto) {
                MaterialColors.getColor(context, type.colorAttrRes, "TripEventMapFeature")
            } else {
                context.getColor(R.color.white)
            }
        } else {
            context.getColor(R.color.gray94)
        }

        val iconDrawable: Drawable = context.getDrawable(type.eventIconRes)!!
        // The glyph is tinted gray30 whatever the background colour.
        iconDrawable.setTint(context.getColor(R.color.gray30))
        return MarkerBitmapFactory.createMarkerIcon(background, context, iconDrawable, selected)
    }

    companion object Factory {
        fun fromHarshEvent(harshEventDTO: HarshEventDTO): TripEventMapFeature {
            val location = harshEventDTO.location
            val latLng = LatLng(location.latitude, location.longitude)
            // Only turning, deceleration, acceleration and accident events are mapped; any other
            // event type throws IllegalArgumentException.
            val type = when (harshEventDTO.eventType) {
                HarshEventType.TURNING -> Type.CORNERING
                HarshEventType.DECELERATION -> Type.HARSH_BREAK
                HarshEventType.ACCELERATION -> Type.RAPID_ACCEL
                HarshEventType.ACCIDENT -> Type.CRASH_DETECTED

                else -> throw IllegalArgumentException("Not supported type of harsh event")
            }

            val tripEventMapFeature = TripEventMapFeature(latLng, type)
            // Setting fromDto makes the selected icon use the type's colour.
            tripEventMapFeature.fromDto = true
            return tripEventMapFeature
        }

        fun fromSpeedViolation(
            speedViolationDTO: SpeedViolationDTO,
            resourceManager: ResourceTextSource
        ): TripEventMapFeature {
            // The label always shows miles per hour, whatever unit the violation was recorded in.
            val desiredSpeedUnit: SpeedUnit = SpeedUnit.MILES_PER_HOUR
            // toInt drops any fraction of the converted value before the unit text is appended;
            // without an over-speed value a placeholder string is used instead.
            val speedString: String = speedViolationDTO.overSpeed?.let { overSpeedDTO ->
                // The value is converted to the desired unit, and the label uses the same unit
                val speedValue = BigDecimal(
                    overSpeedDTO.unit.convertTo(desiredSpeedUnit).a(overSpeedDTO.value).toInt()
                )
                "$speedValue${
                SpeedUnitFormatter.format(
                        desiredSpeedUnit,
                        resourceManager
                )
                }"
            } ?: resourceManager.getString(R.string.speed_violation_speed_kmh_placeholder)
            // The speed text is placed into the info label string, which becomes the marker title.
            val tripName = resourceManager.formatString(
                R.string.speed_violation_info_label,
                speedString
            )
            val startLocation = speedViolationDTO.startLocation
            // The marker is placed at the point where the violation began.
            val tripEventMapFeature = TripEventMapFeature(
                LatLng(startLocation.latitude, startLocation.longitude),
                Type.SPEED_VIOLATION
            )
            tripEventMapFeature.label = tripName
            tripEventMapFeature.fromDto = true
            return tripEventMapFeature
        }

        /**
         * Position, type and label are copied; fromDto and selected go back to their
         * defaults.
         */
        fun copy(other: TripEventMapFeature): TripEventMapFeature {
            return TripEventMapFeature(other.latLng, other.type).also { it.label = other.label }
        }
    }

    /**
     * Float z-index values that keep selected markers drawn above the rest.
     */
    enum class ZIndex(val z: Float) {
        NORMAL(1f),
        SELECTED(2f)
    }
}
