/*
 * Enables or disables the toolbar cancel item in the menu given at construction each time the
 * observed Boolean changes.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import android.view.Menu
import io.moj.mobile.android.fleet.R
import app.lifecycle3.MenuObserver

class MenuEnabledObserver(private val optionsMenu: Menu) : MenuObserver<Boolean>(optionsMenu) {
    override fun onChanged(value: Boolean) {
        optionsMenu.findItem(R.id.toolbar_edit_action_cancel).isEnabled = value
    }
}
