/*
 * Reacts to each page selection. It first asks the fragment to play the selected page, then sets
 * both images in the binding. firstImage gets one drawable on the first page and another on all
 * others. secondImage gets one drawable on the last page and another on all others.
 */
package app.tutorial

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import io.moj.mobile.android.fleet.databinding.FragmentAdminTutorialBinding
import io.moj.mobile.android.fleet.feature.admin.tutorial.AdminTutorialFragment

class TutorialPageChangeListener(
    val fragment: AdminTutorialFragment,
    val binding: FragmentAdminTutorialBinding
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // playPage gets the same position before either image changes.
        fragment.playPage(position)
        if (position == 0) {
            binding.firstImage.setImageDrawable(
                ContextCompat.getDrawable(fragment.requireContext(), 2131231060)
            )
        } else {
            binding.firstImage.setImageDrawable(
                ContextCompat.getDrawable(fragment.requireContext(), 2131231059)
            )
        }
        // The last position is pagesList.size - 1, so with 4 pages it is 3. With one page,
        // position 0 counts as both first and last.
        if (position == fragment.pagesList.size - 1) {
            binding.secondImage.setImageDrawable(
                ContextCompat.getDrawable(fragment.requireContext(), 2131231063)
            )
        } else {
            binding.secondImage.setImageDrawable(
                ContextCompat.getDrawable(fragment.requireContext(), 2131231061)
            )
        }
    }
}
