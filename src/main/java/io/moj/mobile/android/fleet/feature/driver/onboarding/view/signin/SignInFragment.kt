package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentSignInBinding
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherDialog
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.UnknownUserRoleException
import app.navigation.NavAction
import tracking.trackEvent
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A simple [BaseFragment] subclass.
 * This fragment represents the sign in screen UI and userActions
 */
class SignInFragment :
    BaseFragment(),
    View.OnClickListener {
    // Layout binding
    internal lateinit var binding: FragmentSignInBinding

    // Related VM
    val viewModel: SignInVM by viewModel {
        // The shared view model comes from the activity scope, so state entered here survives
        // moving between onboarding fragments.
        parametersOf(getSharedViewModel<SignInSharedViewModel>())
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is bound after inflating; the binding is set again on each view creation, so it
        // never outlives the view it was built for.
        return inflater.inflate(R.layout.fragment_sign_in, container, false).also {
            binding = FragmentSignInBinding.bind(it)

            // Attach the binding to the VM
            binding.viewModel = viewModel
            // Binding to viewLifecycleOwner rather than the fragment stops LiveData updates after
            // the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only the help view is routed to onClick; the phone input and switch button use lambdas.
        binding.signInEnvSwitcherHelp.setOnClickListener(this)

        binding.countryCodeInput.apply {
            // Set the fragment manager
            setFragmentManager(this@SignInFragment.childFragmentManager)
            // Set the listeners to each country selected
            this.setOnTextChangedListener {
                // Editing the phone number clears any stale validation error at once.
                viewModel.resetErrorForPhoneNumber()
            }
        }

        // Switch between email and phone number sign in
        binding.loginSwitchButton.setOnClickListener {
            viewModel.switchMode()
        }

        // Register all observers
        registerObservers()
    }

    /** Registers all the observers related to this layout */
    private fun registerObservers() {
        // show errors
        viewModel.errorEvents.registerErrorObserver()

        // VM navigation events
        viewModel.navigationEvents.registerNavObserver()

        // Email input shown -> move the focus away from the phone number
        viewModel.isEmailVisible.registerEmailObserver()

        // Phone number input shown -> move the focus away from the email
        viewModel.isPhoneNumberVisible.registerPhoneObserver()

        // Input mode changed
        viewModel.currentMode.observe(viewLifecycleOwner) { inputMode ->
            // Change button text based on type of input
            val buttonText =
                getString(
                    when (inputMode) {
                        // The when has no else, so a new Mode value will not compile until it is
                        // mapped here and in the analytics event below.
                        SignInVM.Mode.EMAIL -> R.string.login_switch_login_email
                        SignInVM.Mode.PHONE_NUMBER -> R.string.login_switch_login_phone
                    },
                )

            // analytics event when input mode changes
            val event =
                when (inputMode) {
                    SignInVM.Mode.EMAIL -> Event.SIGN_IN_WITH_EMAIL
                    SignInVM.Mode.PHONE_NUMBER -> Event.SIGN_IN_WITH_PHONE_NUMBER
                }
            // Fires on every emission, including the first value observed when the view is
            // created, not only on user switches.
            analyticsTracker.trackEvent(event)

            binding.loginSwitchButton.text = buttonText
        }
    }

    /** Moves the focus to the email field when it becomes visible */
    private fun LiveData<Boolean>.registerEmailObserver() {
        // register observer
        observe(viewLifecycleOwner) { emailVisible ->
            if (emailVisible) {
                // Only if the phone number field has the focus
                if (binding.countryCodeInput.hasFocus()) {
                    // Focus moves only when it sits in the now-hidden field, so focus the user
                    // placed elsewhere is kept.
                    binding.emailInput.requestFocus()
                }
            }
        }
    }

    /** Moves the focus to the phone number field when it becomes visible */
    private fun LiveData<Boolean>.registerPhoneObserver() {
        observe(viewLifecycleOwner) { phoneNumberVisible ->
            if (phoneNumberVisible) {
                // Only if the email field has the focus
                if (binding.emailInput.hasFocus()) {
                    // The inner edit text is focused because the phone input view is a compound
                    // widget.
                    binding.countryCodeInput.getPhoneEditText().requestFocus()
                }
            }
        }
    }

    /** Navigation commands from the [SignInVM] */
    private fun LiveData<NavAction>.registerNavObserver() {
        // Only NavigateTo is expected here; Back or any other command throws.
        observe(viewLifecycleOwner) { command ->
            when (command) { // navigate to other fragments
                is NavAction.To -> {
                    findNavController().navigate(command.direction)
                }
                else -> {
                    throw IllegalArgumentException("Unknown command")
                }
            }
        }
    }

    /** Contains all the error observers registered for the [SignInVM] */
    private fun LiveData<Throwable>.registerErrorObserver() {
        // Uses viewLifecycleOwner so dialogs are never shown against a destroyed view.
        observe(viewLifecycleOwner) {
            when (it) {
                is NetworkException -> { // catch all networks exceptions and create a generic exception dialog for them
                    showNetworkErrorDialog(it)
                }
                is UnknownUserRoleException -> { // catch UnknownUserRoleException locally
                    // Cancelable, unlike the reset-token error, because dismissing needs no
                    // follow-up action.
                    showConfirmDialog(
                        cancelable = true,
                        title = getString(R.string.dialog_title_error_default),
                        message = getString(R.string.dialog_message_error_unknown_user_role, it.fleetRole),
                        positiveText = getString(R.string.button_action_cancel),
                        positiveAction = UnknownUserRoleDialogAction,
                        negativeAction = null,
                    )
                }
                else -> { // catch the rest of the exceptions here
                    Snackbar
                        .make(
                            requireView(),
                            it.localizedMessage ?: getString(R.string.general_error_title),
                            Snackbar.LENGTH_LONG,
                        ).also { sb -> sb.view.setBackgroundResource(R.color.snackbar_error_background) }
                        .show()
                }
            }
        }
    }

    /** Opens the environment switcher after 7 taps on the help view within 10 seconds */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.sign_in_env_switcher_help -> {
                val currentTimeMillis = System.currentTimeMillis()

                // A gap of more than 10000 ms since the first tap of the series starts a new
                // count. The window is measured from that first tap, not the latest one.
                if (lastClickTime + 10000 < currentTimeMillis) {
                    lastClickTime = currentTimeMillis
                    clickCount = 0
                }

                // Example: taps at 0 s, 1 s and up to the 7th at 9 s open the dialog; a tap at 11
                // s resets the count to 1.
                clickCount++
                if (clickCount == 7) {
                    EnvSwitcherDialog().show(
                        childFragmentManager,
                        EnvSwitcherDialog::class.java.simpleName,
                    )

                    // Resetting both values means the next tap always starts a new series, so the
                    // dialog needs seven more taps to reopen.
                    lastClickTime = 0
                    clickCount = 0
                }
            }
            else -> {}
        }
    }

    /**
     * Not saved state, so the tap count is lost when the fragment is recreated.
     */
    private var lastClickTime = 0L
    private var clickCount = 0
}
