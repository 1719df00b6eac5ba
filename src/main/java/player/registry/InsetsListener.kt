package player.registry

import V1.c0_2
import android.view.View
import android.view.WindowInsets

class InsetsListener(private val windowController: c0_2, private val mode: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // 7: status bars, navigation bars and caption bar
        when (mode) {
            // Mode 0 takes the first call with type mask 7 and any other mode the second, on every
            // insets pass.
            0 -> windowController.a.a(7)
            else -> windowController.a.g(7)
        }
        // Hands the insets on to the view's default handling so it still applies them.
        return view.onApplyWindowInsets(insets)
    }
}
