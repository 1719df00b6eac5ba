package signin

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.modules.ModuleLoader
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.FleetServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** The app as the sign-in jobs reach it: launched from the launcher against the server stand-in. */
object SignInApp {
    lateinit var controller: ActivityController<out Activity>

    /** Ends what a test's app started: Koin (App.onCreate starts it once per process) and the server stand-in. */
    fun stop() {
        stopKoin()
        ModuleLoader.loadedModules = null
        FleetServer.stop()
    }

    fun startServer(seed: String = "stubs/server/seed.json") {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)
        FleetServer.start(seed, URI.create(url).port)
    }

    /** Launches the app with the network off, so the splash goes straight to sign-in, then turns it back on. */
    fun signInScreen(): FragmentActivity {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        controller = StartApp.launch()
        shadowOf(cm).setActiveNetworkInfo(network)
        return controller.get() as FragmentActivity
    }

    fun nav(activity: FragmentActivity): NavController = navHost(activity).navController

    fun screen(activity: FragmentActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as NavHostFragment

    /** Runs the main looper while background work (server calls) finishes. */
    fun settle(millis: Long = 2_000) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /** The first shown view under [root] showing [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** What the e-mail's link carries: the reset code the server issues for a forgot-password request. */
    fun requestResetToken(email: String): String {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)
        (URL("$url/account/forgot-password").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"email":"$email"}""".toByteArray()) }
            check(responseCode == 200)
        }
        return FleetServer.records("passwordResets").single().get("token").asString
    }
}
