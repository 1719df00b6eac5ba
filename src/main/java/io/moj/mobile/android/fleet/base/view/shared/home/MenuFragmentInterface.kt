/*
 * Contract for screens that own a toolbar and a separate title view. Its default method makes the
 * toolbar the activity's action bar, shows the title in the view, and keeps the navigation icon in
 * step with a Boolean flow while the owner is resumed.
 */
package io.moj.mobile.android.fleet.base.view.shared.home

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import kotlinx.coroutines.flow.Flow

interface MenuFragmentInterface {
    fun getToolbar(): Toolbar

    fun getTitleView(): TextView

    fun getTitle(): String

    fun getNavigationIconState(): Flow<Boolean>

    fun initializeToolbarTitleAndIcon(
        activity: BaseActivity,
        lifecycleOwner: LifecycleOwner,
    ) {
        activity.delegate.apply {
            setSupportActionBar(getToolbar())
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.show()
        }

        // Cleared so the action bar shows no title of its own; the text goes only to the separate
        // title view.
        getToolbar().title = ""
        val toolbarTitle = getTitle()
        getTitleView().text = toolbarTitle
        // Drawable resource ids of the plain and the highlighted menu icon.
        getToolbar().setNavigationIcon(R.drawable.ic_left_side_menu)

        // Each emitted value swaps the icon. Until the first value arrives, the plain icon set
        // just above stays in place.
        getNavigationIconState().collectWhenResumed(lifecycleOwner) { shouldHighlight ->
            getToolbar().setNavigationIcon(
                if (shouldHighlight) R.drawable.ic_left_side_menu_highlighted else R.drawable.ic_left_side_menu,
            )
        }
    }
}
