/*
 * Handles tutorial button clicks using an action code fixed at construction. Skip tracks an event
 * and then completes the tutorial. Any other code moves the fragment's view pager one page back or
 * forward.
 */
package app.tutorial

import android.view.View
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.admin.tutorial.AdminTutorialFragment
import tracking.trackEvent

// action 0 skips the tutorial, 1 goes to the previous page, any other value to the next page
class TutorialNavigationClickListener(
    val fragment: AdminTutorialFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // The skip event is tracked before completeTutorial, which saves the preference
                // and navigates away.
                trackEvent(viewModel.analytic, Event.TUTORIAL_SKIP)
                viewModel.completeTutorial()
            }
            1 -> {
                // Steps back one page, for example from item 2 to item 1.
                fragment.binding.viewPager.currentItem =
                    fragment.binding.viewPager.currentItem - 1
            }
            else -> {
                // Steps forward one page, for example from item 2 to item 3; every code other than
                // 0 and 1 lands here.
                fragment.binding.viewPager.currentItem =
                    fragment.binding.viewPager.currentItem + 1
            }
        }
    }
}
