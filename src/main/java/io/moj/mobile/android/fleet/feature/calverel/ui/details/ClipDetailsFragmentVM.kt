/*
 * Turns one clip, chosen by params.clipId, into display state for a details screen. The clip flow
 * is mapped into ClipDetails with a localized date, a lowercase time, a formatted phone and an
 * optional map marker. Transfer states from ClipTransferManager feed two flows: a failure stream
 * that clears each error once it is seen, and a progress flag. The progress flag is combined with
 * the playback URL state, so it turns false once a non-null playback value arrives.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.details

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import phone.PhoneNumberFormatter
import app.fleet.marker.VehicleMarkerStatus
import app.helpers.ContextUtils
import app.util3.simpleClassName
import com.google.i18n.phonenumbers.NumberParseException
import calverel.clips.ClipsRemoteDataSource
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ClipDetailsParams
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import logging.AppLogger
import map.marker.VehicleMapMarker
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The Context is kept in a field for the life of the view model, so this lint warning is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
class ClipDetailsFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    private val params: ClipDetailsParams,
    clipsInteractor: ClipsRemoteDataSource,
    clipTransferManager: ClipTransferManager,
    retryDelayMillis: Long,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    /**
     * Twelve-hour pattern with two-digit hours: 14:05 formats as "02:05 PM" and later becomes
     * "02:05 pm".
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

    /**
     * A null entity maps to null details. Lazily starts on the first collector and then keeps
     * running in viewModelScope.
     */
    val clipDetails = clipsInteractor.observeClip(params.clipId)
        .map { entity ->
            entity?.let { clip ->
                val address = ContextUtils.getTextOrFallback(context, clip.address)
                val driverName = clip.driverName ?: context.getString(R.string.unknown_driver)

                // A number that fails to parse is shown as stored; a null number stays null.
                val formattedPhoneNumber = clip.driverPhoneNumber?.let {
                    try {
                        PhoneNumberFormatter.format(it)
                    } catch (e: NumberParseException) {
                        it
                    }
                }

                val dateTime = clip.createdDateTime
                val date = dateFormatter.format(dateTime)
                // Only the time-of-day part is formatted here; lowercase turns the AM/PM marker
                // into am/pm.
                val time = timeFormatter.format(dateTime.toLocalTime()).lowercase()

                // A marker exists only when the clip has a location; it is always parked,
                // unselected and excluded from clustering.
                val vehicleMarker = clip.location?.let {
                    VehicleMapMarker(
                        vehicleId = clip.fleetedVehicleId,
                        latLng = it,
                        status = VehicleMarkerStatus.Parked(),
                        selected = false,
                        imageUrl = clip.vehicleImageUrl,
                        disableClustering = true,
                    )
                }

                ClipDetails(
                    eventType = clip.eventType,
                    vehicleMarker = vehicleMarker,
                    addressLine = address,
                    driverName = driverName,
                    driverPhoneNumber = formattedPhoneNumber,
                    date = date,
                    time = time,
                    thumbnailUrl = clip.thumbnailUrl,
                    note = clip.note,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Only Failed states for this clip pass, and equal consecutive failures are dropped. Each one
     * is reset right after it passes, so a later failure can be emitted again. With no replay,
     * collectors see only failures that happen after they subscribe.
     */
    val transferError = clipTransferManager.states
        .mapNotNull { it[params.clipId] as? ClipTransferManager.TransferState.Failed }
        .distinctUntilChanged()
        .flowOn(mainContext)
        .onEach { clipTransferManager.resetError(params.clipId) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(1000))

    /**
     * Eagerly starts fetching when the view model is built. If the error is still thrown after the
     * retries, it is logged and a message is shown, and the state keeps its last value, which is
     * null if nothing arrived.
     */
    val playbackEntities = clipsInteractor.getStoredVideoPlaybackUrl(params.clipId)
        .retryClientNetworkExceptions(retryDelayMillis)
        .catch { error ->
            AppLogger.DEFAULT.error(simpleClassName(), "Error on getting link for clip", error)
            emitMessage("Failed on getting clip's URL, please try again later")
        }
        .flowOn(mainContext)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * True only while this clip's transfer is InProgress and no playback value exists yet:
     * InProgress with null playback gives true, and any non-null playback gives false.
     */
    val transferringProgress = clipTransferManager.states
        .map { it[params.clipId] is ClipTransferManager.TransferState.InProgress }
        .combine(playbackEntities) { isInProgress, playback -> isInProgress && playback == null }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    data class ClipDetails(
        val eventType: ClipEventType,
        val addressLine: String,
        val driverName: String,
        val driverPhoneNumber: String?,
        val date: String,
        val time: String,
        val vehicleMarker: VehicleMapMarker?,
        val thumbnailUrl: String?,
        val note: String?,
    )
}
