/*
 * Gives the app's activities injected analytics, optional navigation hooks and result delivery.
 * Subclasses override getNavController and getCurrentFragment. navigateBackWithResult needs both
 * to return non-null. onBackPressed lets the current fragment consume Back first, through
 * BaseFragment.onBackPressed or by being a valid Validatable, before default handling runs.
 */
package io.moj.mobile.android.fleet.base.view.activity

import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.callbacks.Validatable
import androidx.appcompat.app.AppCompatActivity
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject

@SuppressLint("Registered")
@Suppress("LeakingThis")
open class BaseActivity : AppCompatActivity() {
    /**
     * Resolved lazily from Koin on first use.
     */
    val analyticsTracker: Analytic by inject()

    /**
     * Both defaults return null. An activity that keeps them makes navigateBackWithResult throw,
     * and onBackPressed falls straight to default handling.
     */
    open fun getNavController(): NavController? = null

    open fun getCurrentFragment(): Fragment? = null

    /** Ends the activity with [result] as the extras of an OK result. */
    fun finishWithResult(result: Bundle) {
        setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtras(result))
        finish()
    }

    fun navigateBackWithResult(result: Bundle) {
        if (getNavController() == null) {
            throw IllegalStateException("navigateBackWithResult works only for activities filled with navController")
        }
        val currentFragment = getCurrentFragment()!!
        // The listener goes on the manager that holds the fragment being popped: the parent's
        // child manager for a nested fragment, otherwise the current fragment's own child manager.
        val fragmentManager = if (currentFragment.parentFragment != null) {
            currentFragment.parentFragment?.childFragmentManager
        } else {
            currentFragment.childFragmentManager
        }
        // Declared before it is assigned so the lambda can refer to itself and unregister after
        // its first call.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // Hands the result to the fragment shown after popping, then unregisters itself
            fragmentManager?.fragments?.lastOrNull()?.arguments?.putAll(result)
            fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        }
        // Must be registered before popBackStack, otherwise the back-stack change caused by the
        // pop would be missed.
        fragmentManager?.addOnBackStackChangedListener(backStackListener)
        getNavController()?.popBackStack()
    }

    /**
     * A back press is consumed when the current fragment handles it, or is Validatable and valid;
     * otherwise default handling runs.
     */
    @CallSuper
    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed() {
        if ((getCurrentFragment() as? BaseFragment)?.onBackPressed() == true) return
        ((getCurrentFragment() as? Validatable))
            .takeIf { it?.isValid() == true }
            ?.let {
                // do nothing
            } ?: super.onBackPressed()
    }
}
