/*
 * Runs the driver onboarding sign-up screen. It inflates a data-bound layout, gives the screen
 * view model to the binding, and wires the screen's controls. It shares a graph view model with
 * the sign-up navigation graph: it reads the onboarding link data from it and writes view states
 * back to it. The screen view model is built from that link data. Observers on the screen view
 * model then drive navigation, phone error text, error dialogs and the step to continue.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.NavAction
import app.util3.simpleClassName
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingSignupBinding
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsEmailInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsPhoneNumberInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.ResetTokenNotValid
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import keyboard.HideKeyboardEditorActionListener
import logging.AppLogger
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpFragment : BaseFragment() {

    /**
     * Always shows the exit confirmation and returns true straight away. Only the positive button
     * changes state, by moving the graph to ForceSignInState; the negative button just closes the
     * dialog.
     */
    override fun isValid(): Boolean {
        val message = getString(R.string.onboarding_signup_exit_alert_text)
        val positiveButtonLabel = getString(R.string.btn_cancel_onboarding)
        showConfirmDialog(
            cancelable = true,
            title = null,
            message = message,
            positiveText = positiveButtonLabel,
            positiveAction = { dialog, _ ->
                dialog.dismiss()
                graphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ForceSignInState)
            },
            negativeText = getString(R.string.btn_back_onboarding),
            negativeAction = { dialog, _ ->
                dialog.dismiss()
            }
        )
        return true
    }

    /**
     * Resolved through the signUpNavGraph id, so this screen and the graph-level state share one
     * instance.
     */
    internal val graphViewModel: SignUpGraphViewModel by sharedGraphViewModel(R.id.signUpNavGraph)

    /**
     * The parameter lambda reads onboardingLinkData when SignUpVM is first created, so it uses
     * whatever link data the graph view model holds at that moment.
     */
    internal val viewModel: SignUpVM by viewModel {
        parametersOf(graphViewModel.onboardingLinkData)
    }

    lateinit var binding: FragmentOnboardingSignupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the already inflated view and stores the binding here, because onViewCreated reads
        // the lateinit binding and would throw if this had not run.
        return inflater.inflate(R.layout.fragment_onboarding_signup, container, false).also {
            binding = FragmentOnboardingSignupBinding.bind(it)
                .apply {
                    viewModel = this@SignUpFragment.viewModel
                }
            // Using the view lifecycle lets the layout's LiveData bindings stop when the view is
            // destroyed, even if the fragment itself stays alive.
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the click through the activity's back handling, so it acts the same as a system
        // back press.
        binding.mboundView14.setOnClickListener { requireActivity().onBackPressed() }

        // The terms button, the header and the submit button share one listener type; only the
        // integer passed with the fragment tells them apart.
        binding.termsButton.setOnClickListener(SignUpClickListener(this, 2))

        // An editor action on the phone field hides the keyboard.
        binding.phoneInput.setOnEditorActionListener(HideKeyboardEditorActionListener())
        binding.headerText.setOnClickListener(SignUpClickListener(this, 3))

        binding.countryCodeInput.setFragmentManager(childFragmentManager)
        // Pre-fills the phone input from the onboarding link data.
        binding.countryCodeInput.setPhoneString(graphViewModel.onboardingLinkData.phoneNumber)

        binding.submitButton.setOnClickListener(SignUpClickListener(this, 1))

        // connect vm observers
        viewModel.apply {
            // Only NavAction.To triggers navigation; any other action is ignored.
            navigationEvents.observe(viewLifecycleOwner) { navEvent ->
                when (navEvent) {
                    is NavAction.To -> findNavController().navigate(navEvent.direction)
                    else -> {}
                }
            }

            phoneNumberErrorOut.observe(viewLifecycleOwner, Observer {
                binding.countryCodeInput.setErrorText(it)
            })

            // Every non-null error is logged before it is shown to the user, and a null value does
            // nothing.
            errorEventOut.observe(viewLifecycleOwner, Observer { saveError ->
                saveError?.let {
                    AppLogger.DEFAULT.error(this@apply.simpleClassName(), "caught exception from saveError", saveError)
                }
                // Both invalid-credential errors and an invalid reset token show a non-cancelable
                // alert whose OK button forces sign-in. Network errors get the shared network
                // dialog. Anything else shows a long red snackbar with the exception's localized
                // message, or the general error title when that message is null.
                when (saveError) {
                    null -> {}
                    is CredentialsEmailInvalid, is CredentialsPhoneNumberInvalid -> {
                        val title = getString(R.string.general_error_title)
                        val message = getString(R.string.driver_onboarding_sign_up_invalid_credentials_error)
                        val positiveButton = getString(R.string.btn_ok)
                        showAlertDialog(cancelable = false, title = title, message = message, positiveText = positiveButton, positiveAction = { dialog, _ ->
                            graphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ForceSignInState)
                        })
                    }
                    is ResetTokenNotValid -> {
                        val title = getString(R.string.general_error_title)
                        val message = getString(R.string.driver_onboarding_sign_up_reset_token_not_valid_error)
                        val positiveButton = getString(R.string.btn_ok)
                        showAlertDialog(cancelable = false, title = title, message = message, positiveText = positiveButton, positiveAction = { dialog, _ ->
                            graphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ForceSignInState)
                        })
                    }
                    is NetworkException -> showNetworkErrorDialog(saveError)
                    else -> Snackbar.make(requireView(), saveError.localizedMessage ?: getString(R.string.general_error_title), Snackbar.LENGTH_LONG).apply {
                        view.setBackgroundResource(R.color.error_red)
                    }.show()
                }
            })

            // Each emission moves the graph to ContinueState; the emitted value itself is ignored.
            signUpCompletedEvents.collectWhenStarted(viewLifecycleOwner) {
                graphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ContinueState)
            }
        }
    }
}
