package helper

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps the screen on while a fragment's view is shown, e.g. while the app waits minutes for a
 * plugged-in device to report; the flag is cleared when that view goes away.
 */
class FragmentHelper {

    fun register(fragment: Fragment, activity: () -> Activity): Registration = Registration(fragment, activity)

    class Registration(private val fragment: Fragment, private val activity: () -> Activity) {
        fun start() {
            activity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            })
        }
    }
}
