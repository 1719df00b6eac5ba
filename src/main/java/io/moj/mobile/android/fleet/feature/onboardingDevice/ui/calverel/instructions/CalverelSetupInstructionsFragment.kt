/*
 * Shows a static instruction page for connecting the calverel device, with a toolbar title, a back
 * button and a paragraph holding an in-text link. The view model is used only for back navigation,
 * and all of the content comes from string resources.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.instructions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentCalverelSetupInstructionsBinding
import ui.link.UrlClickableSpan
import ui.text.SpannedFormatter
import viewmodel.CoroutineContextViewModel

class CalverelSetupInstructionsFragment :
    BaseVMFragment<CoroutineContextViewModel, FragmentCalverelSetupInstructionsBinding>(
        R.layout.fragment_calverel_setup_instructions
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(toolbar) {
                title.text = getString(R.string.howConnectCalverel)
                toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
            }

            // Without this movement method, the UrlClickableSpan built below would not receive
            // taps.
            instructionText.movementMethod = LinkMovementMethod.getInstance()
            val learnMoreLink = getString(R.string.gen3_support_url)
            // The localized template is formatted with a spanned argument, so the link text keeps
            // its span inside the final sentence.
            instructionText.text = SpannedFormatter.format(
                getString(R.string.connectCalverelViaMobileDevice),
                buildSpannedString {
                    // Only the cable text is wrapped, and it points at the support URL read above.
                    inSpans(UrlClickableSpan(learnMoreLink)) {
                        append(requireContext().getString(R.string.learnAboutCable))
                    }
                }.toSpanned()
            )
        }
    }
}
