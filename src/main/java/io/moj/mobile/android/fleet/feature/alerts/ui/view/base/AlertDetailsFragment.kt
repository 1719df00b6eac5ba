/*
 * Shows an alert's details as a Compose screen and connects three pieces: a details view model
 * built from the navigation argument's alert, an embedded video player controller, and a clip
 * download view model. The player controller comes lazily from a Koin factory. Its callbacks lead
 * back into this fragment for fullscreen, sharing, downloading and errors. The fragment lifecycle
 * drives its create and save-state steps. When the screen reports its items are set, the fragment
 * resumes the postponed enter transition and starts observing navigation events, download
 * requests, messages and pending events for the view's lifecycle.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.base

import mapper.AlertDetailsArgsMapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import commands.ClipShareCommand
import app.navigation.directions.FunctionObserver
import app.navigation2.NavPiPFullScreenDirections as PiPFullScreenCommand
import app.helpers.ErrorMessages
import app.helpers.ContextUtils
import app.navigation.NavAction
import io.moj.mobile.android.fleet.feature.alerts.R
import io.moj.mobile.android.fleet.base.theme.ForceAppTheme
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.fragment.delayEnterTransition
import io.moj.mobile.android.fleet.library.calverelApi.ui.ClipDownloadVM
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import kotlinx.coroutines.launch
import logging.AppLogger
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import navigation.NavigationCommandHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.Outcome
import app.util3.simpleClassName
import videoplayer.VideoPlayerControllerFactory
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig.VideoPlayerCallbacks

class AlertDetailsFragment : BaseFragment() {

    private val navArgs: AlertDetailsScreenArgs by navArgs()
    /**
     * The view model's parameters are mapped from navArgs.alert when the view model is first
     * accessed, so that access must come after the fragment's arguments are set.
     */
    private val alertDetailsViewModel by viewModel<BaseAlertDetailsViewModel> {
        AlertDetailsArgsMapper.toParameters(navArgs.alert)
    }

    /**
     * The controller is built once per fragment instance, on first access in onCreate, so the
     * Compose screen and the navigation handler share the same instance.
     */
    private val playerController by lazy {
        get<VideoPlayerControllerFactory>().create(
            callbacks = VideoPlayerCallbacks(
                ::navigateToPlayerFullScreen,
            ),
            onDownloadClip = ::startClipDownload,
            onPlayerError = ::onPlayerError,
            getTitle = { alertDetailsViewModel.title },
            getVideoId = {
                // Target and source video ids of the first video transfer in the loaded details
                val result =
                    (alertDetailsViewModel.loadStateFlow.value as? Outcome.Success<*>)?.result as AdminAlertDetails?
                val video = (result?.details.orEmpty() + result?.topItems.orEmpty())
                    .firstNotNullOfOrNull { it as? FleetScreenState.VideoTransfer }
                video?.targetStatus?.videoId to video?.sourceStatus?.videoId
            },
            onNavigateToShare = ::navigateToZenlaNix
        )
    }

    /**
     * Resolves the nav controller through a provider at each command instead of holding one, and
     * notifies the player through onNavigation whenever a command is handled.
     */
    private val navigationHandler by lazy {
        NavigationCommandHandler(
            navControllerProvider = { findNavController() },
            fragmentManager = parentFragmentManager,
            embeddedVideoController = { playerController.onNavigation() },
        )
    }

    private val clipDownloadViewModel: ClipDownloadVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting up the player here, before onCreateView, means the controller already exists
        // when the screen composes.
        playerController.onCreate(savedInstanceState, this, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ForceAppTheme {
                    AlertDetailsScreen(
                        viewModel = alertDetailsViewModel,
                        videoPlayerController = playerController,
                        onBackClick = { findNavController().navigateUp() },
                        onItemsSet = {
                            startPostponedEnterTransition()
                            alertDetailsViewModel.navigationEvents
                                .observe(viewLifecycleOwner, FunctionObserver { navigationHandler.handle(requireActivity(), it as NavAction) })
                            clipDownloadViewModel.detailsFlow
                                .collectWhenStarted(viewLifecycleOwner) { request ->
                                    if (ContextUtils.isWifiConnected(requireContext())) {
                                        clipDownloadViewModel.startDownloads(
                                            request,
                                            requireContext(),
                                            childFragmentManager
                                        )
                                    } else {
                                        this@AlertDetailsFragment.showConfirmationDialog(
                                            true,
                                            getString(R.string.attention),
                                            getString(
                                                R.string.download_clip_service_confirm_message,
                                                request.size
                                            ),
                                            getString(R.string.download),
                                            { _, _ ->
                                                clipDownloadViewModel.startDownloads(
                                                    request,
                                                    requireContext(),
                                                    childFragmentManager
                                                )
                                            },
                                            getString(R.string.cancel),
                                            { _, _ -> },
                                            null
                                        )
                                    }
                                }
                            clipDownloadViewModel.messageFlow
                                .collectWhenStarted(viewLifecycleOwner) { (title, message) ->
                                    this@AlertDetailsFragment.showMessageDialog(
                                        true,
                                        title,
                                        message,
                                        getString(R.string.ok),
                                        { _, _ -> },
                                        null
                                    )
                                }
                            clipDownloadViewModel.pendingEvents
                                .collectWhenStarted(viewLifecycleOwner) { pending ->
                                    alertDetailsViewModel.pendingEvents.emit(pending)
                                }
                        },
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Player state is written after the fragment's own state into the same bundle, and
        // onCreate reads it back from there.
        playerController.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postpones the enter transition, which is resumed only from onItemsSet.
        delayEnterTransition()
    }

    private fun navigateToPlayerFullScreen(params: PiPFullScreenParams) {
        // Fullscreen navigation is requested through the view model and carried out by
        // navigationHandler once the view model emits the event. The extras passed here are empty.
        alertDetailsViewModel.navigate(PiPFullScreenCommand(params, 0), extras = FragmentNavigatorExtras())
    }

    private fun navigateToZenlaNix(videoId: String?) {
        // With a null video id, nothing happens and no share screen opens.
        if (videoId != null) {
            alertDetailsViewModel.navigate(ClipShareCommand(ZenlaNixParams(videoId)))
        }
    }

    private fun startClipDownload(videoId: String?, fileName: String?) {
        // If the view model has no title yet, the download is skipped silently and
        // initDownloadToGallery is never called.
        alertDetailsViewModel.title
            ?.let { title -> clipDownloadViewModel.initDownloadToGallery(title, videoId, fileName) }
    }

    private fun onPlayerError(error: PlaybackException) {
        // The log and the user message run in a coroutine tied to the fragment's lifecycle, so
        // nothing is emitted after the fragment is destroyed.
        lifecycleScope.launch {
            AppLogger.DEFAULT.logSevere(simpleClassName, "onPlayerError", error)

            // If the error has no cause, the message reads "cause: null", because the null cause
            // message is interpolated as text.
            alertDetailsViewModel.emitMessage(
                message = "Player error: ${ErrorMessages.getPlaybackErrorMessage(error)}, cause: ${error.cause?.message}"
            )
        }
    }

}
