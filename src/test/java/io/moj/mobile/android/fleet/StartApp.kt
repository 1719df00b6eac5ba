package io.moj.mobile.android.fleet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Start command (not a test): starts the app the way a launcher does and prints the screen.
 *
 *     mvn test -Dtest=StartApp
 *
 * Resolves the manifest's MAIN/LAUNCHER activity, starts it with the manifest's application (App),
 * runs the main looper until the screen settles, then prints the visible texts, hints and buttons.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val controller = launch()
        println("=== ${controller.get().javaClass.name}")
        screenLines(controller.get()).forEach(::println)
    }

    companion object {
        /** Starts the launcher activity and runs the main looper until nothing more is posted. */
        fun launch(settleMillis: Long = 3_000): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<out Activity>
            val controller = Robolectric.buildActivity(activityClass, Intent(launcher)).setup()
            // Splash work finishes on background dispatchers too, so the looper is run repeatedly.
            repeat((settleMillis / 50).toInt()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return controller
        }

        /** Visible texts, hints and buttons of the activity's window, top to bottom. */
        fun screenLines(activity: Activity): List<String> {
            val lines = ArrayList<String>()
            fun visit(view: View) {
                if (!view.isShown) return
                when (view) {
                    is TextInputLayout -> view.hint?.let { lines += "hint: $it" }
                    is EditText -> {
                        val hint = view.hint
                        if (!view.text.isNullOrEmpty()) lines += "field: ${view.text}"
                        else if (!hint.isNullOrEmpty()) lines += "hint: $hint"
                    }
                    is Button -> lines += "button: ${view.text}" + if (view.isEnabled) "" else " (disabled)"
                    is TextView -> if (!view.text.isNullOrEmpty()) lines += "text: ${view.text}"
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
            visit(activity.window.decorView)
            return lines
        }
    }
}
