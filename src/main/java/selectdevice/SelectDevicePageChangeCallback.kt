/*
 * Keeps the select-device pager's title and two arrow images in step with the selected page. On
 * each selection it looks up the page in the adapter and shows its title. It enables and tints the
 * first arrow unless the first page is selected, and the second arrow unless the last page is
 * selected.
 */
package selectdevice

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import androidx.viewpager2.widget.ViewPager2
import io.moj.mobile.android.fleet.base.view.widget.pager.ImagePagerAdapter
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentSelectDeviceBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragment

internal class SelectDevicePageChangeCallback(private val imagePagerAdapter: ImagePagerAdapter, private val fragment: SelectDeviceFragment) : ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        // getOrNull makes an out-of-range position change nothing; for example, position 3 with
        // three pages leaves the title and arrows as they were.
        imagePagerAdapter.pages.getOrNull(position)?.let {
            fragment.binding.titleView.text = it.title

            // With 3 pages, position 0 disables the first arrow, position 2 disables the second,
            // and position 1 enables both.
            val isFirstItemNotSelected = position != 0
            val isLastItemNotSelected = position != imagePagerAdapter.pages.size - 1

            // Enabled arrows use a theme attribute color, disabled ones a fixed color resource
            val activeColor = ColorStateList.valueOf(MaterialColors.getColor(fragment.requireContext(), io.moj.mobile.android.fleet.R.attr.colorAccentText, "SelectDevicePageChangeCallback"))
            val disableColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), io.moj.mobile.android.fleet.R.color.filter_option_text_inactive))

            fragment.binding.apply {
                // Clickability is set together with the tint, so a greyed arrow also stops taking
                // taps.
                firstImageView.imageTintList = if (isFirstItemNotSelected) {
                    firstImageView.isClickable = true
                    activeColor
                } else {
                    firstImageView.isClickable = false
                    disableColor
                }
                secondImageView.imageTintList = if (isLastItemNotSelected) {
                    secondImageView.isClickable = true
                    activeColor
                } else {
                    secondImageView.isClickable = false
                    disableColor
                }
            }
        }
    }


}
