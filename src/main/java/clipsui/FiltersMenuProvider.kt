package clipsui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import io.moj.mobile.android.fleet.feature.calverel.R

/**
 * The clips screen's filters action: [action] opens the filters; the action shows as active while
 * [visibleAction] says filters are selected.
 */
class FiltersMenuProvider(
    private val visibleAction: () -> Boolean,
    private val action: () -> Unit,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.clips_filters, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val active = visibleAction()
        menu.findItem(R.id.action_clips_filters)?.isVisible = !active
        menu.findItem(R.id.action_clips_filters_active)?.isVisible = active
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.action_clips_filters, R.id.action_clips_filters_active -> {
            action()
            true
        }
        else -> false
    }
}
