/*
 * Shows one recorded clip: its metadata, two channel video streams, the vehicle's position on a
 * map, and download, transfer and sharing actions. In bindViewModel, flows from
 * ClipDetailsFragmentVM fill the detail cells, thumbnail, note and player stream URLs. Flows from
 * ClipDownloadVM either start downloads or ask for confirmation first. The map is usable only
 * after onMapReady and then onMapLoaded have run; only then is the marker and camera binding
 * started. The video player controller is built on its first access, which onCreate triggers. Its
 * state goes through the saved-instance bundle.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.details

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import app.norratec.CalverelClipChannel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.base.util.autoCleared
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.util.extension.showInfoDialog
import io.moj.mobile.android.fleet.base.util.extension.showSpannedInfoDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel
import io.moj.mobile.android.fleet.feature.calverel.databinding.FragmentClipDetailsBinding
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.library.calverelApi.ui.ClipDownloadVM
import io.moj.mobile.android.fleet.library.mapManager.CameraHelper
import app.map.feature.MapFeatureManager
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.AppLogger
import app.util3.simpleClassName
import mapfilter.MapItemFilter
import app.fleet.marker.MapUtils
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import ui.text.SpannedFormatter
import app.helpers.ContextUtils
import app.helpers.ErrorMessages
import videoplayer.VideoPlayerControllerFactory

/**
 * Implements both map callbacks so the fragment itself can be passed to getMapAsync and
 * setOnMapLoadedCallback.
 */
class ClipDetailsFragment :
    BaseVMFragment<ClipDetailsFragmentVM, FragmentClipDetailsBinding>(R.layout.fragment_clip_details),
    OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback {
    /**
     * Navigation arguments supply the clip id, vehicle and fleet names, and the parameters handed
     * to the screen's view model.
     */
    private val navArgs: ClipDetailsFragmentArgs by navArgs()

    /**
     * Handles downloads on its own; its pending events are re-emitted through the main view model.
     */
    private val downloadViewModel: ClipDownloadVM by viewModel()

    // Keeps the parent from intercepting touches on this view
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { view, _ ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        false
    }
    /**
     * Assigned only in onMapReady; onMapLoaded and the camera helper rely on that having happened
     * first.
     */
    private var googleMap: GoogleMap by autoCleared()
    /**
     * Created in onMapLoaded and released and nulled in onDestroyView; every call site uses ?. so
     * it does nothing when the map isn't loaded.
     */
    var mapFeatureManager: MapFeatureManager? = null
    private var cameraHelper: CameraHelper by autoCleared()

    private val picasso: Picasso by inject()

    /**
     * Remembers the address currently displayed so the copy action copies exactly that; before any
     * details arrive it is null and an empty string is copied.
     */
    private var shownAddressLine: String? = null

    /**
     * Factory arguments, in order: the full-screen callback, the download action, the error
     * handler, a clip id supplier, a channel clip-id supplier and the sharing action.
     */
    private val videoPlayerController by lazy {
        get<VideoPlayerControllerFactory>().create(
            VideoPlayerControllerFactory.VideoPlayerConfig.VideoPlayerCallbacks(::navigateToFullScreen),
            ::startDownload,
            ::onPlayerError,
            {
                // Read from navArgs each time the supplier is invoked, not captured once at
                // creation.
                navArgs.params.clipId
            },
            {
                // Looks up each channel by its type rather than by pair position, so the returned
                // pair is always (external video id, internal video id) whatever order playbackEntities
                // holds them in; with no entities both sides are null.
                vm.playbackEntities.value?.let { listOf(it.first, it.second) }?.let { channels ->
                    val external = channels.find { clip -> clip.channel == CalverelChannel.EXTERNAL }
                    val internal = channels.find { clip -> clip.channel == CalverelChannel.INTERNAL }
                    external?.clipId to internal?.clipId
                } ?: (null to null)
            },
            ::navigateToClipSharing
        )
    }

    /**
     * Passes the navigation params into the view model's construction through Koin.
     */
    override fun getParametersDefinition(): ParametersDefinition = { parametersOf(navArgs.params) }

    override fun onNavigationCommand() {
        videoPlayerController.onNavigation()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed(): Boolean {
        // Back navigation goes through the view model; returning true marks the event as consumed.
        vm.navigateBack()
        return true
    }

    private fun onBackPressedHandler() {
        onBackPressed()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        MapUtils.setMapStyle(googleMap, requireContext())
        map.uiSettings.isMapToolbarEnabled = false
        // Marker and camera setup waits for onMapLoaded, since the map may not have finished
        // rendering here.
        map.setOnMapLoadedCallback(this)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun bindViewModel(viewModel: ClipDetailsFragmentVM, binding: FragmentClipDetailsBinding) {
        super.bindViewModel(viewModel, binding)

        // While a transfer is in progress the overlay is shown; its empty click listener from
        // onViewCreated absorbs taps on the controls beneath.
        viewModel.transferringProgress.collectWhenStarted(viewLifecycleOwner) { isDisabled ->
            binding.pipOverlay.isVisible = isDisabled
        }
        viewModel.playbackEntities.collectWhenStarted(viewLifecycleOwner) { pair ->
            switchPlayerController(pair)
        }
        // A Rejected transfer gets a dialog with a tappable help link; every other error gets a
        // generic error dialog.
        viewModel.transferError.collectWhenStarted(viewLifecycleOwner) { error ->
            if (error is ClipTransferManager.TransferState.Rejected) {
                val helpUrl = getString(R.string.clip_transfer_help_url)
                val title = getString(R.string.clip_transfer_failed_title)
                val message = SpannedFormatter.format(
                    getString(R.string.clip_transfer_failed_message),
                    buildSpannedString {
                        inSpans(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Opens the help URL with ACTION_VIEW from the clicked view's
                                // context.
                                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
                            }
                        }) {
                            append(getString(R.string.clip_transfer_failed_link))
                        }
                    }.toSpanned()
                )
                showSpannedInfoDialog(false, title, message, getString(R.string.clip_dialog_ok), { d, _ -> d.dismiss() }, null)
            } else {
                showInfoDialog(
                    false,
                    getString(R.string.clip_error_title),
                    getString(R.string.clip_transfer_error_message),
                    getString(R.string.clip_dialog_ok),
                    { d, _ -> d.dismiss() },
                    null
                )
            }
        }
        // Null details are skipped here. The map binding collects the unfiltered flow and clears
        // the map on null.
        viewModel.clipDetails.filterNotNull().collectWhenStarted(viewLifecycleOwner) { details ->
            binding.startTimeCell.setValue(details.date)
            binding.durationText.text = details.time
            binding.locationCell.setValue(details.addressLine)
            shownAddressLine = details.addressLine
            // The vehicle name comes from the navigation params, not from the clip details.
            binding.vehicleCell.setValue(navArgs.params.vehicleName)
            binding.driverCell.setValue(details.driverName)
            val eventType = details.eventType
            binding.eventIcon.setImageResource(eventType.iconRes)
            binding.eventName.text = getString(eventType.stringDisplayRes)
            val request = picasso.load(details.thumbnailUrl)
            request.noFade()
            // Only a successful load recolours the loading bar and empty text; an error leaves
            // them as they were.
            request.into(binding.thumbnailImage, object : Callback {
                override fun onError(e: Exception) {}

                override fun onSuccess() {
                    // Picasso may call back after the fragment has detached, so a null context
                    // skips the recolouring.
                    this@ClipDetailsFragment.context?.let { context ->
                        binding.loadingBar.indeterminateTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.about_custom_tab_toolbar))
                        binding.emptyText.setTextColor(Color.WHITE)
                    }
                }
            })
            val note = details.note
            // A null note is shown as an empty string, but the view is hidden anyway.
            binding.note.setValue(note ?: "")
            // Blank notes such as "  " count as absent and hide both the note and its divider.
            val hasNote = !note.isNullOrBlank()
            this@ClipDetailsFragment.binding.note.isVisible = hasNote
            this@ClipDetailsFragment.binding.divider.root.isVisible = hasNote
        }
        // Wi-Fi is checked when each request arrives. On Wi-Fi the download starts at once;
        // otherwise a confirmation dialog shows request.size and starts the download only on the
        // positive button.
        downloadViewModel.detailsFlow.collectWhenStarted(viewLifecycleOwner) { request ->
            if (ContextUtils.isWifiConnected(requireContext())) {
                downloadViewModel.startDownloads(request, requireContext(), childFragmentManager)
            } else {
                showConfirmationDialog(
                    true,
                    getString(R.string.clip_download_mobile_data_title),
                    getString(R.string.clip_download_mobile_data_message, request.size),
                    getString(R.string.clip_download_mobile_data_positive),
                    { d, _ ->
                        d.dismiss()
                        downloadViewModel.startDownloads(request, requireContext(), childFragmentManager)
                    },
                    getString(R.string.env_switcher_cancel),
                    { d, _ -> d.dismiss() },
                    null
                )
            }
        }
        downloadViewModel.messageFlow.collectWhenStarted(viewLifecycleOwner) { (title, message) ->
            showInfoDialog(true, title, message, getString(R.string.clip_dialog_ok), { d, _ -> d.dismiss() }, null)
        }
        // Download events are funnelled into the main view model's pending events.
        downloadViewModel.pendingEvents.collectWhenStarted(viewLifecycleOwner) { message ->
            viewModel.pendingEvents.emit(message)
        }
    }

    /**
     * The first channel's URL goes to the first setStreamUrls argument and the second to the
     * second. A null pair clears both streams.
     */
    private fun switchPlayerController(pair: Pair<CalverelClipChannel, CalverelClipChannel>?) {
        if (pair != null) {
            videoPlayerController.setStreamUrls(pair.first.streamUrl, pair.second.streamUrl)
        } else {
            videoPlayerController.setStreamUrls(null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to videoPlayerController, so the controller is built here,
        // before any view exists.
        videoPlayerController.onCreate(savedInstanceState, this, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases map features with the view. Nulling the field makes later ?. calls no-ops until
        // the next onMapLoaded.
        mapFeatureManager?.release()
        mapFeatureManager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the controller store playback state, which onCreate passes back to it on
        // re-creation.
        videoPlayerController.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressedHandler() }
        requireView().requireViewById<TextView>(R.id.toolbar_title).text = navArgs.params.vehicleName
        requireView().requireViewById<TextView>(R.id.toolbar_subtitle).text = navArgs.params.fleetName
        // Binds the player to this view instance; the controller itself outlives views because it
        // is created in onCreate.
        videoPlayerController.attachView(binding.playerView)
        // Swallows clicks so nothing below the foreground reacts
        binding.pipOverlay.setOnClickListener {
        }
        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync(this)

        // Stops parent containers from stealing touch gestures that start on the start-time cell.
        binding.startTimeCell.setOnTouchListener(touchListener)
        binding.locationCell.setValueOnClickListener {
            // Copies the cached address rather than reading it back from the cell.
            ContextUtils.copyToClipboard(
                context = requireContext(),
                text = shownAddressLine ?: ""
            )
        }
    }

    override fun onMapLoaded() {
        // The load callback can arrive after the view is gone, so all view and map work is skipped
        // then.
        if (view != null && context != null) {
            binding.mapLoadPlaceholder.visibility = View.GONE
            // The camera helper exists only from here on; bindMapToViewModel is the only other
            // code that uses it.
            cameraHelper = CameraHelper(googleMap)
            mapFeatureManager = MapFeatureManager(requireContext(), googleMap, picasso, null).apply {
                itemFilter = MapItemFilter()
            }
            // Called after the feature manager is created, so the first emission is not dropped by
            // the ?. calls.
            bindMapToViewModel()
            binding.run {
                // The playback icon behaves like the toolbar back button.
                playbackIcon.setOnClickListener { onBackPressedHandler() }
            }
        }
    }

    private fun bindMapToViewModel() {
        vm.clipDetails.collectWhenStarted(viewLifecycleOwner) { value ->
            val markerItem = value?.vehicleMarker
            // When details include a vehicle marker, the marker is added, markers are refreshed
            // and the camera moves to bounds around that single point with the given padding and
            // zoom values. When details or the marker are null, all map features are cleared.
            if (value != null && markerItem != null) {
                mapFeatureManager?.addFeatures(listOf(markerItem))
                mapFeatureManager?.updateMarkers()
                val point = markerItem.latLng
                cameraHelper.move(CameraHelper.Update.Bounds(listOf(point), 0, 16f, 0))
            } else {
                mapFeatureManager?.clearAll()
            }
        }
    }

    private fun onPlayerError(error: PlaybackException) {
        // Runs in the fragment's lifecycle scope, so the work is cancelled with the fragment.
        lifecycleScope.launch {
            AppLogger.error(
                this.simpleClassName,
                "onPlayerError",
                error
            )
            val errorMessage = ErrorMessages.getPlaybackErrorMessage(error)
            // The message joins the user-facing error text with the cause's message; with no cause
            // it contains "null".
            val logMessage = "Player error: $errorMessage, cause: ${error.cause?.message}"
            vm.emitMessage(message = logMessage)
        }
    }

    private fun startDownload(externalUrl: String?, internalUrl: String?) {
        // Pairs the navigation clip id with the two URLs the player supplies, either of which may
        // be null.
        downloadViewModel.initDownloadToGallery(navArgs.params.clipId, externalUrl, internalUrl)
    }

    private fun navigateToFullScreen(params: PiPFullScreenParams) {
        // Maps the player view to the transition name "playerView" for the shared-element
        // transition to full screen.
        vm.navigate(
            ClipDetailsFragmentDirections.actionToFullScreen(params),
            FragmentNavigatorExtras(
                binding.playerView to "playerView"
            )
        )
    }

    private fun navigateToClipSharing(url: String?) {
        // A null URL means nothing happens; no navigation and no message.
        url?.let {
            vm.navigate(ClipDetailsFragmentDirections.actionToClipSharing(ZenlaNixParams(it)))
        }
    }

    /**
     * Short alias for the base class's viewModel, used throughout the fragment.
     */
    private val vm: ClipDetailsFragmentVM get() = viewModel
}
