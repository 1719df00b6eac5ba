/*
 * Runs the live-stream step of device onboarding. A lazily built video player controller gets view
 * model callbacks, follows the fragment's create, save and destroy calls, and plays the main and
 * bubble URLs that the view model's stream status emits. Each button or text tap records an
 * analytics event before calling the view model. The view model's flows drive view visibility, the
 * loading animation, exit navigation through an activity-shared clip navigation view model, and an
 * error dialog with a tappable troubleshooting link. The system back press, the toolbar logo and
 * the install-another-device button all open the same exit dialog.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import io.moj.mobile.android.fleet.app.helpers.toDp
import io.moj.mobile.android.fleet.base.util.extension.openUrl
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.binding.bindLoading
import io.moj.mobile.android.fleet.base.util.binding.bindVisible
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentCalverelSetupBinding
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import app.navigation2.NavPiPFullScreenDirections as FullScreenDirections
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersHolder
import mapper.AlertDetailsArgsMapper
import player.VideoPlayerController
import videoplayer.VideoPlayerControllerFactory
import app.garsaro.ClipNavigationViewModel
import ui.text.SpannedFormatter
import tracking.trackEvent

class CalverelSetupFragment :
    BaseVMFragment<CalverelSetupVM, FragmentCalverelSetupBinding>(R.layout.fragment_calverel_setup) {

    private val navArgs by navArgs<CalverelSetupFragmentArgs>()
    /**
     * Returns a lambda rather than the parameters themselves, so navArgs.params is only read when
     * the lambda is invoked, at which point the fragment's arguments exist.
     */
    override fun getParametersDefinition(): () -> ParametersHolder =
        { AlertDetailsArgsMapper.toParameters(navArgs.params) }

    /**
     * Koin's sharedViewModel is scoped to the host activity, so exit navigation goes through an
     * instance that outlives this fragment.
     */
    private val clipNavigationViewModel: ClipNavigationViewModel by sharedViewModel()

    /**
     * Built on first access, normally from onCreate. It therefore exists before any view is
     * attached and is released only in onDestroy, not when the view goes away.
     */
    private val playerController: VideoPlayerController by lazy {
        get<VideoPlayerControllerFactory>().create(
            viewModel::resetLiveView,
            viewModel::onPlayerError,
            viewModel::onInitialStreamLoading,
            VideoPlayerControllerFactory.VideoPlayerConfig.VideoPlayerCallbacks(::navigateToFullScreen),
            true
        )
    }

    override fun getScreenName(): String = "Live_Stream_Screen_Loaded"
    internal val analytics get() = analyticsTracker

    /**
     * Returning true consumes the back press, so the screen is never popped directly; leaving
     * happens only through the dialog's choices.
     */
    override fun onBackPressed(): Boolean {
        showExitDialog()
        return true
    }

    /**
     * The dialog cannot be cancelled, so the user has to press a button. Stay only closes it,
     * while Exit and Install another device each record their own analytics event before calling
     * the view model.
     */
    internal fun showExitDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.calverel_exit_dialog_title))
            .setMessage(getString(R.string.calverel_exit_dialog_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.calverel_stay_button)) { _, _ -> }
            .setNegativeButton(getString(R.string.calverel_exit_button)) { _, _ ->
                analytics.trackEvent(Event.ONBOARDING_EXIT_BEFORE_LIVE_STREAM)
                viewModel.confirmExit()
            }
            .setNeutralButton(getString(R.string.calverel_install_another_device_button)) { _, _ ->
                analytics.trackEvent(Event.ONBOARDING_INSTALL_MORE_BEFORE_LIVE)
                viewModel.installAnotherDevice()
            }
            .setOnDismissListener(null)
            .show()
    }

    /**
     * Pairs the player view with the transition name "playerView" so the full-screen destination
     * can run a shared-element transition from this player.
     */
    private fun navigateToFullScreen(params: PiPFullScreenParams) {
        viewModel.navigate(
            FullScreenDirections(params, 0),
            extras = FragmentNavigatorExtras(binding.livePlayer.playerView to "playerView")
        )
    }

    /**
     * The controller is released after the superclass teardown and lives as long as the fragment
     * instance, which can span several view creations.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerController.release()
    }

    /**
     * This first access creates the lazy controller and hands it the saved state, which
     * onSaveInstanceState fills through saveState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerController.onCreate(savedInstanceState, this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        playerController.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.calverel_toolbar_title)
        // Removes the default navigation icon and shows the logo view as a back chevron, so
        // tapping it opens the exit dialog instead of navigating up.
        binding.toolbar.toolbar.navigationIcon = null
        // Converts 16 through toDp and truncates it to an int for the toolbar's start inset,
        // leaving the end inset at 0.
        binding.toolbar.toolbar.setContentInsetsRelative(16.toDp().toInt(), 0)
        binding.toolbar.logo.apply {
            setImageResource(R.drawable.ic_back_chevron)
            setOnClickListener { onBackPressed() }
        }
        binding.toolbar.logo.visibility = View.VISIBLE
        binding.livePlayer.thumbnail.visibility = View.GONE
        binding.livePlayer.controlsGroup.visibility = View.GONE
        binding.livePlayer.statusLabel.visibility = View.GONE

        binding.livePlayer.playButton.text = getString(R.string.calverel_start_stream_text)

        // Called on every view creation, because the controller survives view destruction while
        // the player view does not.
        playerController.attachView(binding.livePlayer.playerView)

        binding.footerText.text = navArgs.params.vehicleName
        binding.livePlayer.playButton.setOnClickListener {
            analytics.trackEvent(Event.ONBOARDING_LIVE_STREAM_START_CLICK)
            viewModel.startLiveView()
        }
        // Goes through onBackPressed, so this button opens the exit dialog rather than acting on
        // its own.
        binding.installAnotherDeviceBtn.setOnClickListener { onBackPressed() }
        binding.primaryButton.setOnClickListener {
            analytics.trackEvent(Event.ONBOARDING_LIVESTREAM_SCREEN_TIPS_CLICK)
            viewModel.navigateToTips()
        }
        binding.titleText.setOnClickListener {
            analytics.trackEvent(Event.ONBOARDING_LIVESTREAM_VIEW_SOLUTIONS_CLICK)
            viewModel.navigateToSolutions()
        }
        binding.subtitleText.setOnClickListener {
            analytics.trackEvent(Event.ONBOARDING_LIVESTREAM_VIEW_SOLUTIONS_SUBTITLE_CLICK)
            viewModel.navigateToSolutions()
        }
    }

    override fun bindViewModel(viewModel: CalverelSetupVM, binding: FragmentCalverelSetupBinding) {
        super.bindViewModel(viewModel, binding)
        // Status is a nullable pair. Its first value is the main player URL and its second the
        // bubble player URL, and a null status passes null for both.
        viewModel.streamStatus.collectWhenStarted(viewLifecycleOwner) { status ->
            playerController.setStreamUrls(
                mainPlayerUrlString = status?.first,
                bubblePlayerUrlString = status?.second
            )
        }

        val bindings = binding.livePlayer
        bindings.playButton.bindLoading(viewLifecycleOwner, viewModel.loadingState)
        bindings.playButton.bindVisible(viewLifecycleOwner, viewModel.isNotStreaming)
        bindings.overlayGroup.bindVisible(viewLifecycleOwner, viewModel.loadingState)
        bindings.statusLabel.bindVisible(viewLifecycleOwner, viewModel.showLiveCaption)
        binding.installAnotherDeviceBtn.bindVisible(viewLifecycleOwner, viewModel.hasInstalledDevices)

        viewModel.exitEvents.collectWhenStarted(viewLifecycleOwner) {
            clipNavigationViewModel.navigateToAdminHome()
        }

        // Loads and starts the animation each time loadingState emits true. The overlay group's
        // visibility is bound to the same flow above.
        viewModel.loadingState.collectWhenStarted(viewLifecycleOwner) { isOverlay ->
            if (isOverlay) {
                binding.livePlayer.loadingAnimation.setAnimation("loading_anim.json")
                binding.livePlayer.loadingAnimation.playAnimation()
            }
        }

        // The dialog is rebuilt for every error event, so each event shows a fresh copy.
        viewModel.liveErrorEvents.collectWhenStarted(viewLifecycleOwner) {
            val link = getString(R.string.domain_live_fleet_calverel_troubleshooting)
            val title = getString(R.string.main_dialog_permission_title)
            val helpTroubleshootingMessage = getString(R.string.calverel_error_dialog_help_troubleshooting_message)
            // Clickable link text that opens the troubleshooting page
            val linkText = buildSpannedString {
                // Tapping the span opens the troubleshooting link with the current activity.
                inSpans(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl(requireActivity(), link)
                    }
                }) {
                    append(getString(R.string.calverel_error_dialog_link))
                }
            }
            // Places the link text into the help message so that only that part of the message can
            // be tapped.
            val message = SpannedFormatter.format(helpTroubleshootingMessage, linkText)
            val buttonText = getString(R.string.calverel_troubleshooting_ok_description)
            // The dialog's only button just dismisses it; the error is not retried here.
            showMessageDialog(
                false,
                title,
                message,
                buttonText,
                { dialog, _ -> dialog.dismiss() },
                null
            )
        }
    }

}
