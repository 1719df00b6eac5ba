/*
 * Handles a click in the share-location-link date screen: action 0 goes back, and any other action
 * asks for a share link for the vehicle. The request covers the span from the selected date-time
 * up to now. The request runs on the view model's IO context. On success, the returned link id is
 * turned into a link and sent to the view model's navigation events. The view model's `enabled`
 * flag is set to true before the request and set back to false on every branch that ends it.
 */
package io.moj.mobile.android.fleet.feature.admin.shareLink

import android.view.View
import androidx.core.view.isVisible
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment as AppEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironment
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import java.util.Locale
import kotlinx.coroutines.withContext
import app.navigation.NavAction
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import vehiclemodel.ImageRequest
import shareui.ShareLinkDirection
import app.state.LoadState

/**
 * The fragment is read on each click, so its binding, view model and navArgs must be available
 * whenever the view can be clicked.
 */
class ShareLocationLinkClickListener(val fragment: ShareLocationLinkDateFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                // Nothing is requested while the error message is shown.
                if (!fragment.binding!!.summaryText.isVisible) {
                    fragment.viewModel.enabled.value = true

                    fragment.hideKeyboardInFragment()

                    with(fragment) {
                        viewModel.let {
                            with(navArgs) {
                                // If no date is selected nothing is requested.
                                val startOfDay: String = it.selectedDate?.let { date ->
                                    ZonedDateTime.of(date, ZoneId.systemDefault()).toInstant()
                                }?.toString() ?: run {
                                    // The flag was already set to true above, so it must be reset
                                    // here before leaving onClick with no request.
                                    it.enabled.value = false
                                    return
                                }
                                // The end of the range is the current local time in the system
                                // zone. Like startOfDay, it is sent as an ISO-8601 UTC instant
                                // string.
                                val now = ZonedDateTime.of(LocalDateTime.now(), ZoneId.systemDefault()).toInstant()
                                val formattedDate = DateTimeFormatter.ISO_INSTANT.format(now)
                                // fleetVehicleId and, below, fleetId are forced non-null, so
                                // missing nav args throw when the button is clicked.
                                val imageRequest =
                                    ImageRequest(
                                        fleetVehicleId!!,
                                        startOfDay,
                                        formattedDate
                                    )
                                it.enabled.value = true
                                it.launchCoroutine {
                                    val result = withContext(it.ioContext) {
                                        // Only the repository call runs on ioContext. The result
                                        // is handled back in the coroutine's own context.
                                        it.vehicleInteractor.createShareLocationLink(fleetId!!, imageRequest)
                                    }
                                    when (result) {
                                        is LoadState.Idle -> {
                                            it.enabled.value = false
                                        }
                                        is LoadState.Success -> {
                                            it.enabled.value = false
                                            // The success value is cast to String, so any other
                                            // type throws ClassCastException here.
                                            val linkId = result.value as String
                                            val environment = it.environment
                                            // The link stays empty unless the environment is the
                                            // app's own type and a context is available. The
                                            // navigation at the end still posts it.
                                            var link = ""
                                            if (environment is AppEnvironment) {
                                                val context = it.context
                                                // Staging links carry the environment prefix
                                                if (environment.pelrarioEnvironment == PelrarioEnvironment.STAGING) {
                                                    // The format takes two arguments: an environment
                                                    // suffix and the link id. For staging, the suffix is
                                                    // "-" plus the environment's prefix.
                                                    context?.getString(R.string.share_location_link_format)?.let { format ->
                                                        link = String.format(
                                                            Locale.US,
                                                            format,
                                                            "-" + environment.pelrarioEnvironment.prefix,
                                                            linkId
                                                        )
                                                    }
                                                } else {
                                                    // For every other environment, the suffix is empty,
                                                    // so the link has no environment marker.
                                                    context?.getString(R.string.share_location_link_format)?.let { format ->
                                                        link = String.format(Locale.US, format, "", linkId)
                                                    }
                                                }
                                            }
                                            // postValue hands the event to the LiveData's
                                            // observers on the main thread.
                                            it.navigationEvents.postValue(NavAction.To(ShareLinkDirection(link, 0)))
                                        }
                                        is LoadState.Failure -> {
                                            it.enabled.value = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
