/*
 * Carries one clip for display in a list, combining the clip's identity, event type, vehicle,
 * driver, thumbnail, upload state and place, and derives formatted date and time text from
 * createdDateTime when an instance is built.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import alerts.items.ListItem
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

data class ClipItemModel(
    val fleetId: String,
    val id: String,
    val eventType: ClipEventType,
    val vehicleName: String,
    val driverName: String,
    val driverPhone: String?,
    val thumbnail: ImageVO,
    val createdDateTime: LocalDateTime,
    val state: State,
    val uploadedToCloud: Boolean,
    val address: String?,
    val location: LatLng?
) : ListItem {
    enum class State {
        Uploaded, InProgress, NotStarted
    }

    val dateText = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.US).format(createdDateTime)
    /**
     * Twelve-hour clock with a marker, so 14:05 becomes 02:05 PM; unlike dateText, no locale is
     * set on this formatter.
     */
    val timeText = DateTimeFormatter.ofPattern("hh:mm a").format(createdDateTime)
}
