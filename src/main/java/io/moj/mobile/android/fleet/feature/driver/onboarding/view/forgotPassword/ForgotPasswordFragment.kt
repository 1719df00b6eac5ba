/*
 * Shows a screen where the user requests a password reset link by email or by phone number. The
 * phone number and email from the navigation arguments are passed into the view model when it is
 * first created. onCreateView inflates the layout and binds it to the view model, onViewCreated
 * attaches listeners to the country code field, and onActivityCreated observes the view model's
 * mode, error, reset link and phone error streams. All later callbacks depend on the binding
 * assigned in onCreateView.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import forgotpassword.ForgotPasswordCountryCodeListener
import forgotpassword.ForgotPasswordPhoneFocusListener
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentForgotPasswordBinding
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import app.navigation2.GlobalNavDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPasswordFragment : BaseFragment() {

    private val args by navArgs<ForgotPasswordFragmentArgs>()
    /**
     * Created lazily on first access; Koin passes the parameters in order, phone number then
     * email, so they must match the view model's constructor order.
     */
    internal val viewModel by viewModel<ForgotPasswordVM> {
        parametersOf(
            args.phoneNumber,
            args.email
        )
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    internal lateinit var binding: FragmentForgotPasswordBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // EMAIL hides the country code field and PHONE_NUMBER shows it; any other value leaves
        // visibility unchanged.
        viewModel.modeState.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                ForgotPasswordVM.Mode.EMAIL -> binding.countryCodeEditText.visibility = View.GONE
                ForgotPasswordVM.Mode.PHONE_NUMBER -> binding.countryCodeEditText.visibility = View.VISIBLE
                else -> Unit
            }
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            // Network failures get a dialog; other errors show a snackbar with the localized
            // message, or the general error title when that message is null.
            if (it is NetworkException) {
                showErrorDialog(it)
            } else {
                Snackbar.make(
                    requireView(),
                    it.localizedMessage ?: getString(R.string.general_error_title),
                    Snackbar.LENGTH_LONG
                ).apply {
                    view.setBackgroundResource(R.drawable.bkg_toast)
                }.show()
            }
        }
        viewModel.resetLinkEvents.collectWhenStarted(viewLifecycleOwner) {
            // The controller is looked up when the event arrives, before the dialog is shown, not
            // inside the dismiss callback.
            val navController = findNavController()
            showSuccessDialog(it) {
                navController.navigate(GlobalNavDirections.toNavAction())
            }
        }
        viewModel.phoneNumberErrors.observe(viewLifecycleOwner) {
            // The non-null assertion throws if a null error is posted.
            binding.countryCodeEditText.setErrorText(it!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_forgot_password, container, false).also {
        binding = FragmentForgotPasswordBinding.bind(it).apply {
            viewModel = this@ForgotPasswordFragment.viewModel
            // Setting the lifecycle owner lets binding expressions update from LiveData.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodeEditText.apply {
            setFragmentManager(childFragmentManager)
            setOnTextChangedListener(ForgotPasswordCountryCodeListener(this@ForgotPasswordFragment))
            setOnFocusChangedListener(ForgotPasswordPhoneFocusListener(this@ForgotPasswordFragment))
        }
    }

}
