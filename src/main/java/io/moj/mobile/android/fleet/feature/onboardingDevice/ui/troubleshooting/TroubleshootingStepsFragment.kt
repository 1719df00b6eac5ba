/*
 * Shows the screen for a device that could not be onboarded, switching on the supportMode nav
 * argument between a numbered troubleshooting list and a footer layout. The steps come from a
 * string array rendered as a numbered list in a RecyclerView. The body text is formatted with the
 * device IMEI from the same arguments. Retry records an analytics event and then navigates up; the
 * header opens a support URL; the toolbar navigation icon and the close logo both just navigate
 * up.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.app.helpers.getScreenWidth
import io.moj.mobile.android.fleet.app.helpers.spToPx
import app.decoration.SpacingDividerItemDecoration
import viewmodel.CoroutineContextViewModel
import io.moj.mobile.android.fleet.feature.list.data.OrderedListItemModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentTroubleshootingStepsBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import ui.delegate.DelegateAdapter
import ui.delegate2.AdapterDelegate
import ui.delegate2.SpacedItemDecoration
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.openUrl
import tracking.trackEvent

class TroubleshootingStepsFragment :
    BaseDeviceOnboardingFragment<CoroutineContextViewModel, FragmentTroubleshootingStepsBinding>(
        R.layout.fragment_troubleshooting_steps
    ) {

    /**
     * Read lazily, so every use in onViewCreated needs the fragment to have been opened with
     * TroubleshootingStepsParams in its arguments.
     */
    private val navArgs: TroubleshootingStepsFragmentArgs by navArgs()
    override fun getScreenName(): String = "Unable_To_Detect_Device"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one of the two layouts is visible: the steps when supportMode is false, the
        // footer when it is true.
        binding.stepsLayout.visibility =
            if (navArgs.params.supportMode.not()) View.VISIBLE else View.GONE
        binding.footerLayout.visibility =
            if (navArgs.params.supportMode) View.VISIBLE else View.GONE

        // The adapter renders the numbered steps through a single delegate
        val stepsAdapter = DelegateAdapter(requireContext())
        val stepDelegate: AdapterDelegate = SpacedItemDecoration(requireContext(), 16, 24)
        stepsAdapter.delegates.add(stepDelegate)
        // The delegate holds a back reference to the adapter it was added to, so both links are
        // set before the adapter is used.
        stepDelegate.adapter = stepsAdapter

        binding.stepsList.apply {
            // The divider height is 28sp converted to pixels for the current context, and its
            // width is the full screen width.
            addItemDecoration(
                SpacingDividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false,
                    height = 28f.spToPx(requireContext()).toInt(),
                    width = requireActivity().getScreenWidth()
                ))

            // The list is submitted before the adapter is attached, so the RecyclerView gets its
            // first layout with the steps already present.
            stepsAdapter.submitList(
                OrderedListItemModel.fromTexts(
                    resources.getStringArray(R.array.troubleshooting_steps).toList(),
                    OrderedListItemModel.PointMode.Number,
                    0
                )
            )
            adapter = stepsAdapter
        }

        // The event is recorded before popping the back stack.
        binding.retryButton.setOnClickListener {
            onRetry()
            findNavController().navigateUp()
        }

        // The IMEI is inserted as the format argument of the dialog body string.
        binding.bodyText.text =
            getString(
                R.string.device_imei_not_onboarded_dialog_body,
                navArgs.params.deviceImei
            )
        // Tapping the steps header opens the URL stored in the i_need_support string resource.
        binding.stepsHeader.setOnClickListener {
            openContactSupport()
        }
        binding.toolbar.title.text = getString(R.string.device_imei_not_onboarded_title)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The logo becomes a visible close button with the same effect as the navigation icon.
        binding.toolbar.logo.apply {
            setImageResource(R.drawable.ic_close)
            setOnClickListener {
                findNavController().navigateUp()
            }
            visibility = View.VISIBLE
        }
    }

    /** Counts the try-again tap; the detection screen underneath then polls again. */
    private fun onRetry() = trackEvent(analyticsTracker, Event.ONBOARDING_TRY_AGAIN_TAP)

    private fun openContactSupport() = openUrl(requireActivity(), getString(R.string.i_need_support))
}
