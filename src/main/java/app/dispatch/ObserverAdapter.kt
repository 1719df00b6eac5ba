/*
 * Routes LiveData changes to one of ten handlers chosen by id. Some handlers forward the value,
 * some update views or focus, three turn a NavigationCommand into a NavController call, and the
 * last shows an error. Each branch also casts the changed value to its own expected type, so an
 * observer must be registered on data of the matching kind. Branches 5 and 6 ignore the value and
 * only react to the change itself.
 */
package app.dispatch

import android.view.View
import androidx.lifecycle.D_2
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import adapters.AdapterUpdates
import app.notification.cards.NotificationCard
import com.google.android.material.snackbar.Snackbar
import commands.NavigationCommand
import io.moj.mobile.android.fleet.base.util.extension.showNetworkError
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.admin.home.view.notifications.NotificationFragment
import io.moj.mobile.android.fleet.feature.admin.shareLink.ShareLocationLinkDateFragment
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.addlicense.DriverAddLicenseDataFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropFragment
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import logging.AppLogger
import tagging.Tags

/**
 * id picks both the branch and the type target is cast to. A mismatch throws ClassCastException on
 * the first change, and any id outside 0 to 8 takes the last branch.
 */
class ObserverAdapter(val target: Any, val id: Int) : Observer<Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?)
    {
        when (id)
        {
            // The raw value, possibly null, is passed on unchanged.
            0 -> (target as ValueRelay.Receiver).receive(t)
            1 ->
            {
                val items = t as List<NotificationCard>
                val binding = (target as NotificationFragment).binding
                // An empty list hides the count instead of showing 0; three cards would show "3".
                if (items.isNotEmpty())
                {
                    binding.titleText.text = items.size.toString()
                    binding.titleText.visibility = View.VISIBLE
                } else
                {
                    binding.titleText.visibility = View.GONE
                }
                // The list is submitted in both cases, including when it is empty.
                AdapterUpdates.submitItems((target as NotificationFragment).notificationsAdapter, items)
            }
            2 ->
            {
                val fragment = target as ShareLocationLinkDateFragment
                // A null command matches neither is-check and falls to else, so it throws just
                // like an unrecognised subtype.
                when (val command = t as NavigationCommand?)
                {
                    is NavigationCommand.Navigate -> fragment.findNavController().r(command.destination)
                    is NavigationCommand.Back     -> fragment.findNavController().u()
                    else                          -> throw IllegalArgumentException("Unknown command")
                }
            }
            3 ->
            {
                // Only an explicit false calls viewModel.u(); true and null do nothing.
                val value = t as Boolean?
                if (value != null && !value)
                {
                    (target as DriverActivity).viewModel.u()
                }
            }
            4 ->
            {
                // Focus is requested only when the field lacks it, so repeated emissions of the
                // same mode do not request it again. A null or other mode is logged rather than
                // thrown.
                val fragment = target as ForgotPasswordFragment
                when (t as ForgotPasswordVM.Mode?)
                {
                    ForgotPasswordVM.Mode.RESET_VIA_LINK  ->
                    {
                        if (!fragment.binding.emailEditText.hasFocus())
                        {
                            fragment.binding.emailEditText.requestFocus()
                        }
                    }
                    ForgotPasswordVM.Mode.RESET_VIA_SMS   ->
                    {
                        if (!fragment.binding.countryCodeEditText.hasFocus())
                        {
                            // The focus check uses countryCodeEditText itself, but the request
                            // goes to its phoneNumberEt.
                            fragment.binding.countryCodeEditText.phoneNumberEt.requestFocus()
                        }
                    }
                    else -> AppLogger.instance.log(Tags.tagOf(fragment), "Unhandled mode caught", null)

                }
            }
            // The changed value is ignored; l is called with an empty string on every change.
            5 -> (target as D_2<Any?>).l("")
            // Any change, whatever its value, just triggers updateSaveEnabled.
            6 -> (target as SignUpVM.SignUpForm).updateSaveEnabled()
            7 ->
            {
                val fragment = target as ReceiptCropPhotoFragment
                when (val command = t as NavigationCommand?)
                {
                    is NavigationCommand.Navigate -> fragment.findNavController().r(command.destination)
                    is NavigationCommand.Back     -> fragment.findNavController().u()
                    else                          -> throw IllegalStateException("Unknown command")
                }
            }
            8 ->
            {
                val fragment = target as DriverAddLicenseDataFragment
                // The keyboard is hidden before any navigation, and also before an unknown command
                // throws.
                fragment.hideKeyboardInFragment()
                when (val command = t as NavigationCommand?)
                {
                    is NavigationCommand.Navigate -> fragment.findNavController().r(command.destination)
                    is NavigationCommand.Back     -> fragment.findNavController().u()
                    else                          -> throw IllegalArgumentException("Unknown command")
                }
            }
            else ->
            {
                val fragment = target as ProfilePhotoCropFragment
                // The value must be a non-null Throwable; a null value fails this cast.
                val error = t as Throwable
                // Network failures go through the shared showNetworkError handling; any other
                // error becomes a long Snackbar.
                if (error is NetworkException)
                {
                    fragment.showNetworkError(error)
                } else
                {
                    val view = fragment.requireView()
                    // When the throwable has no localized message, a string resource is shown
                    // instead.
                    val message = error.localizedMessage ?: fragment.getString(2132018921)
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).i()
                }}
        }
    }
}
