/*
 * Keeps the admin drawer swipe-locked while it is closed and unlocked while it is open. It also
 * hides the keyboard whenever the drawer's drag state changes.
 */
package app.navigation3

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.util.extensions.hideKeyboard

/**
 * DrawerListener for [AdminActivity] that hides the keyboard and locks/unlocks the drawer.
 */
internal class AdminDrawerListener(private val activity: AdminActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {
        activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        // LOCK_MODE_LOCKED_CLOSED stops edge swipes, so the drawer then opens only from code.
        activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerStateChanged(newState: Int) {
        // This fires on each move between idle, dragging and settling. The keyboard is dismissed
        // as soon as a drag begins.
        activity.hideKeyboard()
    }
}
