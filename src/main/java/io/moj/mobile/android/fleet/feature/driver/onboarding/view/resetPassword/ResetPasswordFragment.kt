/*
 * Shows the reset-password screen, backed by a ResetPasswordVM built from the navigation
 * argument's link data and the shared SignInSharedViewModel. onCreateView inflates the layout and
 * hands the view model to data binding. onActivityCreated then wires three streams: errors open an
 * error dialog whose button leaves through the global nav action, signals open a success dialog
 * whose callback calls performTransition, and navigation events go to the nav controller. Back
 * presses pass through isValid, which lets the tagged success dialog respond first.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.NavAction
import app.callbacks.Validatable
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentResetPasswordBinding
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import app.navigation2.GlobalNavDirections
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResetPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it is ready before onActivityCreated reads it.
     */
    private lateinit var binding: FragmentResetPasswordBinding
    private val args: ResetPasswordFragmentArgs by navArgs()
    /**
     * Created lazily on first access, which is when args is read and the shared view model is
     * fetched.
     */
    private val viewModel: ResetPasswordVM by viewModel {
        parametersOf(args.resetPasswordLinkData, getSharedViewModel<SignInSharedViewModel>())
    }

    // The success dialog gets the back press first; otherwise leave the screen.
    override fun isValid(): Boolean {
        val dialog = childFragmentManager.findFragmentByTag(SUCCESS_DIALOG_TAG)
        // A dialog that doesn't handle back presses, or one that declines the press, falls through
        // to the global exit; returning true means the back press never reaches the default
        // handler.
        if (dialog !is Validatable || !dialog.isValid()) {
            findNavController().navigate(GlobalNavDirections.toNavAction())
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the toolbar's navigation icon, so no up button is offered.
        binding.toolbar.navigationIcon = null
        viewModel.errors.observe(viewLifecycleOwner) { message ->
            showErrorDialog(message) { _: DialogInterface, _: Int ->
                findNavController().navigate(GlobalNavDirections.toNavAction())
            }
        }
        viewModel.signals.collectWhenStarted(viewLifecycleOwner) {
            showSuccessDialog(getString(R.string.activate_account_success_dialog_message)) {
                viewModel.performTransition()
            }
        }
        // Each event is taken as NavAction.To, and its direction is handed to the nav controller.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { findNavController().navigate((it as NavAction.To).direction) }
    }

    override fun onCreateView(inflater: LayoutInflater, containerView: ViewGroup?, bundle: Bundle?) =
        inflater.inflate(R.layout.fragment_reset_password, containerView, false).also {
            binding = FragmentResetPasswordBinding.bind(it).apply {
                // Gives the layout the view model; the lifecycle owner on the next line lets bound
                // LiveData values refresh the views.
                viewModel = this@ResetPasswordFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        }

    companion object {
        /**
         * isValid uses this tag to find the success dialog in childFragmentManager.
         */
        private const val SUCCESS_DIALOG_TAG = "success_dialog_tag"
    }
}
