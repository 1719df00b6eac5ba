package player.registry

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.view.View
import android.view.WindowInsets

class InsetsListener(private val windowController: WindowInsetsControllerCompat, private val mode: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // systemBars(): status bars, navigation bars and caption bar
        when (mode) {
            // Mode 0 hides the system bars and any other mode shows them, on every insets pass.
            0 -> windowController.hide(WindowInsetsCompat.Type.systemBars())
            else -> windowController.show(WindowInsetsCompat.Type.systemBars())
        }
        // Hands the insets on to the view's default handling so it still applies them.
        return view.onApplyWindowInsets(insets)
    }
}
