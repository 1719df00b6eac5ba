/*
 * Hosts one navigation graph chosen from intent extras: a graph resource id, an optional start
 * destination override and an arguments bundle. On first creation the activity adds a
 * NavHostFragment, then inflates the graph, applies the override and sets the graph with the
 * bundle. When savedInstanceState is present this setup is skipped, so the fragment manager's
 * restored host is used instead of adding a second one.
 */
package io.moj.mobile.android.fleet.library.navigation

import io.moj.mobile.android.fleet.R
import android.os.Bundle
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity

class NavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)

        if (savedInstanceState == null) {
            // The graph id defaults to 0 when the extra is missing.
            val graphId = intent.getIntExtra(EXTRA_GRAPH_ID, 0)
            // A non-positive start id keeps the graph's own start destination
            val startDestinationIdOverride = intent.getIntExtra(EXTRA_START_ID, 0).takeIf { it > 0 }
            val initialArgs = intent.getBundleExtra(EXTRA_PARAMS)

            val navigationFragment = NavHostFragment()
            // commitNow attaches the host synchronously, so its navController can be read just
            // below.
            supportFragmentManager.commitNow {
                add(R.id.container, navigationFragment)
                // As primary navigation fragment, the host receives the activity's back presses.
                setPrimaryNavigationFragment(navigationFragment)
            }

            val hostNavController = navigationFragment.navController
            with(hostNavController) {
                val navGraph = navInflater.inflate(graphId)
                // The override must be set before setGraph, because setting the graph navigates to
                // whatever start destination it holds at that moment.
                if (startDestinationIdOverride != null) {
                    navGraph.setStartDestination(startDestinationIdOverride)
                }
                // initialArgs become the arguments of the start destination.
                setGraph(
                    navGraph,
                    initialArgs
                )
            }
        }
    }

    companion object {
        const val EXTRA_GRAPH_ID = "extra_graph_id"
        const val EXTRA_START_ID = "extra_start_id"
        const val EXTRA_PARAMS = "extra_params"
    }

}
