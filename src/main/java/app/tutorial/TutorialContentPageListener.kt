/*
 * Links the content page's finish callback to the tutorial, so onFinish completes it through the
 * same completeTutorial call the skip button uses.
 */
package app.tutorial

import io.moj.mobile.android.fleet.feature.admin.home.view.tutorial.TutorialContentPageFragment
import io.moj.mobile.android.fleet.feature.admin.tutorial.AdminTutorialFragment

class TutorialContentPageListener(val fragment: AdminTutorialFragment) :
    TutorialContentPageFragment.Callback {
    override fun onFinish() {
        fragment.viewModel.completeTutorial()
    }
}
