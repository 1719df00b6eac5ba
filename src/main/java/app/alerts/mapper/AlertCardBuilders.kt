/*
 * Turns alert detail data into card display states: a today, yesterday or dated publish label, a
 * title, a driver, a reverse-geocoded location, a vehicle plate and a vehicle image. Each builder
 * uses a caller-given placeholder, or a bundled drawable for the image, when its source is null,
 * blank or can't be resolved.
 */
package app.alerts.mapper

import android.location.Geocoder
import app.datetime.DateFormatter
import app.resources.ResourceTextSource
import app.timelabel.TimeConstants
import app.timelabel.TimeLabel
import app.util3.simpleClassName
import com.google.android.gms.maps.model.LatLng
import fleet.model.FleetScreenState.DateState
import fleet.model.FleetScreenState.IconTextState
import fleet.model.FleetScreenState.ImageState
import fleet.model.FleetScreenState.TextState
import mapper.AlertDetailsArgsMapper
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.alerts.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO.DriverInfo
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO.VehicleInfo
import java.io.IOException
import java.util.Calendar
import java.util.Date
import logging.AppLogger
import org.apache.commons.lang3.StringUtils

/**
 * A null published date gives the placeholder. Otherwise the date is compared with the current
 * local calendar day to pick a TimeLabel, and a resource string then formats that label's
 * argument.
 */
fun AlertDetailsDTO.AlertTimeline.toAlertTimelineText(
    resourceManager: ResourceTextSource,
    placeholder: String
): DateState {
    val alertDateText = published?.run {
        val now = Date()
        val dateCalendar = Calendar.getInstance().apply {
            time = this@run
        }
        val nowCalendar = Calendar.getInstance().apply {
            time = now
        }
        // Both the year and the day of year must match, since the day of year alone repeats every
        // year.
        val timeLabel: TimeLabel =
            if (nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
                nowCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                TimeLabel.Today(DateFormatter.formatDate(dateCalendar, "hh:mm a").orEmpty())
            } else {
                // The date was yesterday if the day after it is today
                val nextDayCalendar = dateCalendar.clone() as Calendar
                // The shift also carries across year ends. An alert from Dec 31 moves to Jan 1 of
                // the next year, so on that Jan 1 it is labelled Yesterday.
                nextDayCalendar.timeInMillis = nextDayCalendar.timeInMillis + TimeConstants.millisPerDay
                if (nowCalendar.get(Calendar.YEAR) == nextDayCalendar.get(Calendar.YEAR) &&
                    nowCalendar.get(Calendar.DAY_OF_YEAR) == nextDayCalendar.get(Calendar.DAY_OF_YEAR)
                ) {
                    TimeLabel.Yesterday(DateFormatter.formatDate(dateCalendar, "hh:mm a").orEmpty())
                } else {
                    TimeLabel.DateAlertTime(DateFormatter.formatDate(dateCalendar, "MM/dd/yyyy hh:mm a").orEmpty())
                }
            }
        resourceManager.formatString(timeLabel.labelRes, timeLabel.argument)
    } ?: placeholder
    return DateState(alertDateText)
}

fun AlertDetailsDTO.toAlertTitleText(
    iconRes: Int,
    placeholder: String,
    styleRes: Int
) = TextState(
    iconRes = iconRes,
    text = timeline.summary ?: placeholder,
    styleRes = styleRes
)

/**
 * A null info, a null name or a blank name (empty or whitespace only) all give the placeholder.
 */
fun DriverInfo?.toDriverNameText(placeholder: String): IconTextState {
    val driverNameText = this?.displayName?.takeIf { !StringUtils.isBlank(it) } ?: placeholder
    return IconTextState(
        code = R.string.alert_details_label_driver,
        value = driverNameText
    )
}

/**
 * The placeholder stays in these cases: the point is null, geocoding throws IOException (logged,
 * not rethrown), or the lookup returns null or no address. Only the first of at most one result is
 * formatted.
 */
fun LatLng?.toLocationText(placeholder: String, geocoder: Geocoder): IconTextState {
    var locationText = placeholder
    if (this != null) {
        val addresses = try {
            // This Geocoder overload returns its result directly, so the calling thread waits for
            // the lookup.
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            AppLogger.d(simpleClassName, "Exception while geocoding", e)
            null
        }
        addresses?.firstOrNull()?.let { address ->
            locationText = AlertDetailsArgsMapper.formatAddress(address)
        }
    }
    return IconTextState(
        code = R.string.alert_details_label_location,
        value = locationText
    )
}

/**
 * The vehicle is named by its license plate, and a missing or blank plate gives the placeholder.
 */
fun VehicleInfo?.toVehicleNameText(placeholder: String): IconTextState {
    val vehicleNameText =
        this?.licensePlate?.takeIf { !StringUtils.isBlank(it) } ?: placeholder
    return IconTextState(
        code = R.string.alert_details_label_vehicle,
        value = vehicleNameText
    )
}

fun VehicleInfo?.toVehicleImageText(): ImageState {
    return ImageState(toVehicleImage())
}

/**
 * Any non-null URL is used as given. Only a null info or a null URL selects the bundled
 * placeholder drawable.
 */
fun VehicleInfo?.toVehicleImage(): ImageVO {
    val vehicleImageUrl = this?.vehicleImageUrl
    return if (vehicleImageUrl != null) {
        ImageVO.Url(vehicleImageUrl)
    } else {
        ImageVO.Resource(R.drawable.ic_vehicle_placeholder)
    }
}
