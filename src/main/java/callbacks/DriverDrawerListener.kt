package callbacks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Keeps the driver drawer usable by swipe only while it is open: opening unlocks it, closing locks
 * it shut again, matching the lock mode DriverActivity sets at start.
 */
class DriverDrawerListener(private val activity: AppCompatActivity) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        (drawerView.parent as? DrawerLayout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        (drawerView.parent as? DrawerLayout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        activity.invalidateOptionsMenu()
    }
}
