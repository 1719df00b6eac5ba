package selectdevice

import android.view.View
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentSelectDeviceBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragment

/**
 * control selects the button: 0 opens the exit dialog, 1 moves forward one page, and
 * any other value moves back one page.
 */
internal class SelectDeviceClickListener(private val fragment: SelectDeviceFragment, private val control: Int) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (control) {
            0 -> {
                fragment.showExitDialog()
            }
            // Moving by one from currentItem with smooth scrolling; the end arrows are made
            // unclickable in SelectDevicePageChangeCallback.
            1 -> {
                fragment.binding.apply {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
            }
            else -> {
                fragment.binding.apply {
                    viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                }
            }
        }
    }


}
