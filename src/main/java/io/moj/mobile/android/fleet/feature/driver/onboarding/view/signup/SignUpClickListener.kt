/*
 * Handles clicks on the sign-up screen by branching on an action index fixed at construction.
 * Index 0 asks the shared graph view model to force sign-in, and 1 saves the entered phone number.
 * Index 2 opens the terms URL and any other value opens the privacy policy, both in a Custom Tab.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel.SignUpGraphViewState

// clickAction selects which of the sign-up screen's clickable views this listener serves.
internal class SignUpClickListener(private val fragment: SignUpFragment, private val clickAction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any index other than 0, 1 or 2 falls through to the privacy policy.
        when (clickAction) {
            0 -> fragment.graphViewModel.run { setViewState(SignUpGraphViewState.ForceSignInState) }
            // The binding is read at click time, so the fragment's view must still exist.
            1 -> fragment.viewModel.save(fragment.binding.countryCodeInput.getPhoneNumber())
            2 -> openCustomTabsForUrl(
                url = fragment.requireContext().getString(R.string.url_terms_and_conditions),
                context = fragment.requireContext()
            )
            else -> openCustomTabsForUrl(
                url = fragment.requireContext().getString(R.string.url_privacy_policy),
                context = fragment.requireContext()
            )
        }
    }

    private fun openCustomTabsForUrl(url: String, context: Context) {
        // OR-ing in 0xFF000000 forces full alpha, so the toolbar is always opaque; for example,
        // 0x0033AAFF becomes 0xFF33AAFF.
        val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(
            0xFF000000.toInt() or context.getColor(R.color.onBoardingAccentLightBlue)
        ).build()

        CustomTabsIntent.Builder().setDefaultColorSchemeParams(colorSchemeParams).build()
            .launchUrl(context, Uri.parse(url))
    }
}
