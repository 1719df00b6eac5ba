/*
 * Full-screen video player for either a clip's playback or a live view, chosen by the navigation
 * parameters. The player controller is built lazily from the injected factory in one of two
 * configurations. It is created in onCreate, attached to the player view in onViewCreated, saved
 * with the fragment's state and released in onDestroy. Leaving full screen navigates up. Gallery
 * downloads go through ClipDownloadVM; its flows drive a size confirmation when not on Wi-Fi,
 * result dialogs and pending-event messages.
 */
package io.moj.mobile.android.fleet.feature.calverel.player.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.media3.common.PlaybackException
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.ContextUtils
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.util.extension.showInfoDialog
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.widget.player.PipPlayerViewMode
import io.moj.mobile.android.fleet.feature.calverel.databinding.FragmentPipFullScreenFragmentBinding
import io.moj.mobile.android.fleet.library.calverelApi.ui.ClipDownloadVM
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.VideoPlayerController
import videoplayer.VideoPlayerControllerFactory
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig

/**
 * The full-screen player: it takes over the two players that the clip or live screen stored in
 * the player registry before navigating here, and its full-screen button goes back to that screen.
 */
class PiPFullScreenFragment : BaseFragment() {

    private val navArgs: PiPFullScreenFragmentArgs by navArgs()
    private val clipDownloadViewModel: ClipDownloadVM by viewModel()
    private var binding: FragmentPipFullScreenFragmentBinding? = null

    /**
     * The first use is in onCreate, after navArgs and the view model can be resolved.
     */
    private val playerController: VideoPlayerController by lazy {
        val factory = get<VideoPlayerControllerFactory>()
        val config = VideoPlayerConfig.Fullscreen { findNavController().navigateUp() }
        // Downloads need a clip id; when the mode has none, the download callback does nothing.
        when (val mode = navArgs.params.mode) {
            // The inline player passed its (first, second) video ids as (external, internal).
            is PiPFullScreenParams.Mode.Playback -> factory.create(
                config,
                { first, second -> mode.clipId?.let { clipDownloadViewModel.initDownloadToGallery(it, first, second) } },
                ::onPlayerError,
                { mode.clipId },
                { mode.externalVideoId to mode.internalVideoId },
                { }, // sharing is offered on the clip's own screen
            )
            is PiPFullScreenParams.Mode.Live -> factory.create(
                { findNavController().navigateUp() },
                ::onPlayerError,
                { },
                config,
                mode.playerViewMode == PipPlayerViewMode.LIVE_SETUP,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is created with the fragment rather than the view, so it survives view
        // recreation until onDestroy.
        playerController.onCreate(savedInstanceState, this, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPipFullScreenFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding, so the assertion holds here.
        playerController.attachView(binding!!.playerView)
        // The download control's size question, result and messages, as on the clip's own screen.
        clipDownloadViewModel.detailsFlow.collectWhenStarted(viewLifecycleOwner) { request ->
            val start = { clipDownloadViewModel.startDownloads(request, requireContext(), childFragmentManager) }
            // On Wi-Fi the download starts at once. Otherwise a confirmation showing the request
            // size runs start only from its positive button.
            if (ContextUtils.isWifiConnected(requireContext())) start()
            else showConfirmationDialog(true, getString(2132017559), getString(2132017558, request.size), getString(2132017557),
                { d, _ -> d.dismiss(); start() }, getString(2132017469), { d, _ -> d.dismiss() }, null)
        }
        // Each message arrives as a title and message pair, shown in an info dialog.
        clipDownloadViewModel.messageFlow.collectWhenStarted(viewLifecycleOwner) { (title, message) ->
            showInfoDialog(true, title, message, getString(2132018508), { d, _ -> d.dismiss() }, null)
        }
        // Pending events are shown by their string form.
        clipDownloadViewModel.pendingEvents.collectWhenStarted(viewLifecycleOwner) { showMessageDialog(it.toString(), null) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore the controller from the same bundle.
        playerController.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view binding goes with the view; the controller stays until onDestroy.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released once per fragment instance, matching its creation in onCreate.
        playerController.release()
    }

    private fun onPlayerError(error: PlaybackException) {
        // Errors from both modes appear as a long toast with a message derived from the
        // PlaybackException.
        Toast.makeText(requireContext(), ErrorMessages.getPlaybackErrorMessage(error), Toast.LENGTH_LONG).show()
    }
}
