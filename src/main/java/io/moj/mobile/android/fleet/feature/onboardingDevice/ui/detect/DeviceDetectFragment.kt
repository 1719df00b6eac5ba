/*
 * Drives the device-detection waiting screen. A status line steps through a string array with show
 * and hide animations, and a troubleshooting flow from the view model reveals a tappable detail
 * text. The view model gets the navigation params as Koin parameters, and its troubleshooting
 * timer restarts on each resume. The injected helper is registered and started when the view model
 * is bound. Both the back button and the cross icon leave the screen.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import helper.FragmentHelper
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.view.throttleClick
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentDeviceDetectBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.animation.show

class DeviceDetectFragment : BaseDeviceOnboardingFragment<DeviceDetectFragmentVM, FragmentDeviceDetectBinding>(R.layout.fragment_device_detect) {

    override fun getScreenName(): String =
        "Detect_Device_Screen_Loaded"

    // Delay before the current status text is hidden and the next one is shown
    private val animationDelay: Long = 19050
    /**
     * This is lazy because resources can only be read once the fragment is attached; the value is
     * the platform's short animation duration in milliseconds.
     */
    private val shortAnimTime: Long by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }
    private val helper: FragmentHelper by inject()
    private val args by navArgs<DeviceDetectFragmentArgs>()

    /**
     * Hands the navigation argument's params to Koin when the view model is resolved.
     */
    override fun getParametersDefinition(): (() -> ParametersHolder)? = {
            parametersOf(args.params)
        }


    // Cycles through the status texts, one after another, starting over at the end of the list
    fun startTextAnimation(shownTextIndex: Int, textList: List<String>) {
        with(binding) {
            // Hides the current text after animationDelay, then picks the next index and wraps to
            // 0 at the end. With three texts, index 2 gives 3, which fails 3 < 3, so index 0
            // follows. Showing the new text calls this method again when it ends, which keeps the
            // loop going.
            statusText.show(isVisible = false, startDelay = animationDelay, endAction = {
                ((shownTextIndex + 1).takeIf {
                    it < textList.size
                } ?: 0).let { index ->
                    statusText.text = textList[index]
                    statusText.show(endAction = {
                        startTextAnimation(index, textList)
                    })
                }
            })
        }

    }

    override fun bindViewModel(viewModel: DeviceDetectFragmentVM, binding: FragmentDeviceDetectBinding) {
        with(viewModel) {
            with(binding) {
                super.bindViewModel(viewModel, binding)
                // Collected only while the view lifecycle is started; each value shows or hides
                // the detail text over shortAnimTime.
                troubleshootingFlow.collectWhenStarted(viewLifecycleOwner) { isVisible ->
                    detailText.show(
                        isVisible = isVisible,
                        duration = shortAnimTime
                    )
                }
            }
            helper.register(this@DeviceDetectFragment) {
                requireActivity()
            }.start()
        }

    }

    /**
     * Restarts the troubleshooting timer each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startTroubleshootingTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(toolbar) {
                title.text = getString(R.string.lets_get_connected)
                toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
                logo.setImageResource(R.drawable.icon_cross)
                logo.visibility = View.VISIBLE
                logo.setOnClickListener {
                    withVM<DeviceDetectFragmentVM> {
                        launchCoroutine {
                            navigateBack()
                        }
                    }
                }
            }

            val textList =
                resources.getStringArray(R.array.device_detect_status_text_list).toList()
            // Falls back to an empty string if the array has no items.
            statusText.text = textList.getOrElse(0) {
                ""
            }
            startTextAnimation(0, textList)
            detailText.throttleClick(viewLifecycleOwner.lifecycleScope) {
                viewModel.navigateToTroubleShooting()
            }

        }

    }
}
