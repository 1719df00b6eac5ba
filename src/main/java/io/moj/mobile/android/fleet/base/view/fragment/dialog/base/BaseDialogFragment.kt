/*
 * Base for dialog fragments that reports a screen view to the injected Analytic tracker on every
 * resume, using the runtime class's simple name for both screen fields.
 */
package io.moj.mobile.android.fleet.base.view.fragment.dialog.base

import androidx.fragment.app.DialogFragment
import app.analytics.model.Screen
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import org.koin.android.ext.android.inject

open class BaseDialogFragment : DialogFragment() {

    val tracker: Analytic by inject()

    override fun onResume() {
        super.onResume()
        tracker.onScreen(Screen(javaClass.simpleName, javaClass.simpleName))
    }
}
