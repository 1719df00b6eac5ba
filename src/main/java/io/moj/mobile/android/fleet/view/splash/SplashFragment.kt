/*
 * Runs the splash screen: on first creation it hands the host activity's launch intent to
 * SplashViewModel, then turns what the view model emits into UI. It shows network-error dialogs, a
 * progress bar, navigation and a store page, and passes sign-in success on to the shared sign-in
 * view model. The forced-update dialog is collected again on each resume. The other streams are
 * bound to the view lifecycle in onViewCreated. A retry dialog fragment reports back through the
 * Listener callbacks, and restoreState can queue a navigation effect that comes back through the
 * same navigation stream.
 */
package io.moj.mobile.android.fleet.view.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.callbacks.StateRestorer
import app.navigation2.GlobalNavDirections
import app.helpers.ErrorMessages
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showRetryDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import app.navigation.NavAction
import app.util3.simpleClassName
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the Listener for the AutoLoginRetryDialog it shows itself, so that dialog's buttons land
 * in onRetryConfirmed and onRetryDismissed.
 */
class SplashFragment : BaseFragment(), AutoLoginRetryDialog.Listener, StateRestorer {
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Koin takes this from the host activity's scope, so authSuccess reaches other screens that
     * share the same instance.
     */
    private val sharedViewModel: SignInSharedViewModel by sharedViewModel()
    /**
     * Holds the last forced-update dialog so the resume collector can tell whether one is still on
     * screen; it is replaced when a new one is shown and never set back to null.
     */
    private var forceUpdateDialog: AlertDialog? = null

    /**
     * Retry on the AutoLoginRetryDialog runs auto-login again rather than the full intent
     * transition.
     */
    override fun onRetryConfirmed() {
        viewModel.attemptAutoLogin()
    }

    /**
     * Dismissing that dialog cancels the pending auto-login.
     */
    override fun onRetryDismissed() {
        viewModel.cancelAutoLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on the first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            val intent: Intent = getBaseActivity().intent
            viewModel.processTransition(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.splash_content, container, false)

    override fun onResume() {
        super.onResume()

        // This is collected in onResume with the view lifecycle owner, so the force-update dialog
        // is shown again each time the fragment resumes while the state is still true, unless the
        // one shown before is still up (it stays up while the app is left; only Update closes it).
        // Each resume adds a collector, so the check also keeps them from showing one each. The
        // dialog cannot be cancelled, so the user can only start the update.
        viewModel.forceUpdateState.collectWhenResumed(viewLifecycleOwner) { show ->
            if (show && forceUpdateDialog?.isShowing != true) {
                val message = getString(R.string.app_force_update_message)
                val positiveButtonLabel = getString(R.string.app_force_update_update_button)
                forceUpdateDialog = showConfirmDialog(
                    cancelable = false,
                    title = null,
                    message = message,
                    positiveText = positiveButtonLabel,
                    positiveAction = { _, _ -> viewModel.startForceUpdate(requireActivity()) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result of the in-app update flow; it is only logged.
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> AppLogger.logFine(simpleClassName(), "The app was updated up successfully", null)
                Activity.RESULT_CANCELED -> AppLogger.logFine(simpleClassName(), "User declined downloading in-app update", null)
                Activity.RESULT_FIRST_USER -> AppLogger.logFine(simpleClassName(), "The in-app update was failed for some reasons", null)
            }
        }

        // Retry here replays the whole transition from the current activity intent, while Cancel
        // falls back to auto-login, so the two buttons start different flows.
        viewModel.networkErrorFlow.observe(viewLifecycleOwner) { networkErrorParams ->
            val (title, message) =
                ErrorMessages.getNetworkErrorPair(networkErrorParams, requireContext())
            showRetryDialog(
                cancelable = false,
                title = title,
                message = message,
                positiveText = getString(R.string.general_retry),
                positiveAction = { _, _ ->
                    viewModel.processTransition(getBaseActivity().intent)
                },
                negativeText = getString(R.string.general_cancel),
                negativeAction = { _, _ ->
                    viewModel.attemptAutoLogin()
                },
            )
        }

        // Errors on this stream use a dialog fragment instead of an AlertDialog. Title and message
        // travel in its arguments under these keys. It is shown on the child manager, and its
        // answer comes back through the Listener methods.
        viewModel.networkErrors.observe(viewLifecycleOwner) { networkErrorParams ->
            val (title, message) =
                ErrorMessages.getNetworkErrorPair(networkErrorParams, requireContext())
            AutoLoginRetryDialog().also {
                it.arguments = bundleOf(
                    "extra_title" to title,
                    "extra_message" to message,
                )
            }.show(childFragmentManager, "AutoLoginRetryDialog")
        }

        // A null value hides the bar just like false.
        viewModel.launchEvents.observe(viewLifecycleOwner) { isLaunching ->
            this.view?.findViewById<View>(R.id.splash_launch_progress_bar)?.visibility =
                if (isLaunching == true) View.VISIBLE else View.GONE
        }

        // Only NavAction.To is handled. If there is no nav controller, the call is skipped
        // silently.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavAction.To -> {
                    getBaseActivity().getNavController()?.navigate(event.direction)
                }

                else -> {
                    // Any other NavAction kind crashes here, so a new kind needs its own branch
                    // above.
                    throw IllegalArgumentException("Unknown command")
                }
            }
        }

        // The emitted value is ignored; each emission only signals success to the shared view
        // model.
        viewModel.authSuccessFlow.collectWhenCreated(viewLifecycleOwner) {
            sharedViewModel.authSuccess()
        }

        // Each emission opens the store page for this app's own package name, using the activity
        // as context.
        viewModel.deepLinkChannel.collectWhenStarted(viewLifecycleOwner) {
            val context = requireActivity()
            ContextUtils.openMarketPage(context, context.packageName)
        }
    }

    /**
     * A null bundle or a missing flag does nothing, because the flag defaults to false.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle?.getBoolean("SIGN_UP_FORCE_NAVIGATION_TO_SIGN_IN", false) == true) {
            // The action is posted through the view model rather than navigated directly, so it
            // arrives through navigationEvents once the view observes it.
            viewModel.postEffect(GlobalNavDirections.toNavAction())
        }
    }

    companion object {
        const val NO_ARG = 0
    }
}
