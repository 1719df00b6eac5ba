/*
 * Base fragment that reports a screen view to analytics on each resume when tracking is enabled.
 * It also supplies the default Back handling and validation that BaseActivity consults.
 */
package io.moj.mobile.android.fleet.base.view.fragment

import app.analytics.model.Screen
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.callbacks.Validatable
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import org.koin.android.ext.android.inject

@Suppress("TooManyFunctions", "LeakingThis")
open class BaseFragment(
    @LayoutRes layoutResId: Int = 0
) : Fragment(layoutResId), Validatable {
    val analyticsTracker: Analytic by inject()

    /**
     * False by default, so BaseActivity does not swallow Back for a plain fragment.
     */
    override fun isValid(): Boolean = false

    /**
     * Throws ClassCastException if the host is not a BaseActivity.
     */
    fun getBaseActivity(): BaseActivity =
        activity as BaseActivity

    /** Whether the hosting screen shows its toolbar over this fragment. */
    open val showsToolbar: Boolean
        get() = true

    open fun getScreenName(): String? = null

    open fun isTrackingEnabled(): Boolean = true

    /** True when this fragment handled Back itself; the activity then does nothing more. */
    open fun onBackPressed(): Boolean = false

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled()) {
            // Without a screen name, the class's simple name fills both fields: a class
            // FooFragment gives Screen("FooFragment", "FooFragment").
            analyticsTracker.onScreen(
                getScreenName()?.let {
                    Screen(it, this::class.java.simpleName)
                } ?: Screen(
                    this::class.java.simpleName,
                    this::class.java.simpleName
                )
            )
        }
    }
}
