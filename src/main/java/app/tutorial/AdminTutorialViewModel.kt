/*
 * Finishes the admin tutorial. completeTutorial stores true in the tutorial skip preference and
 * then navigates, either home or to the fleet flow depending on fromHomeFlow. The analytic field
 * is read by the click listener to track a skip before completion.
 */
package app.tutorial

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel

@SuppressLint("StaticFieldLeak")
class AdminTutorialViewModel(
    val fromHomeFlow: Boolean,
    val context: Context,
    coroutineContextProviderInterface: CoroutineContextProvider,
    val analytic: Analytic,
    val tutorialSkipPreference: AppPreferences
) :
    BaseViewModel(coroutineContextProviderInterface) {
    fun completeTutorial() {
        // The write comes first, so the preference is already set by the time either navigation
        // below is requested.
        tutorialSkipPreference.setValue(context, true)
        // When true, completing the tutorial goes to NavigateHome(0); otherwise it follows the
        // action from the tutorial fragment to the fleet flow.
        if (fromHomeFlow) {
            navigate(NavigateHome(0))
        } else {
            navigate(ActionOnlyNavDirections(R.id.action_adminTutorialFragment_to_flowFleetFragment))
        }
    }
}
