package logger

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import config.AppPaths
import debug.mode.LoggerFeatureBootstrapper
import io.moj.mobile.android.fleet.InstalledApp
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Debug log browser (job 75): turning debug mode on posts the "Debug" notification; its intent opens
 * the log file list, and tapping a file shows its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApp::class)
class LoggerBrowserTest {

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun debugNotificationOpensTheLogFilesAndTheirContent() {
        val app = RuntimeEnvironment.getApplication()
        File(AppPaths.logDirPath).apply { mkdirs() }.resolve("trip-sync.log").writeText("sync started\nsync done\n")

        get<LoggerFeatureBootstrapper>(LoggerFeatureBootstrapper::class.java).setDebugEnabled(true)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single { it.extras.getString("android.title") == "Debug" }
        val intent = shadowOf(notification.contentIntent).savedIntent

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_logger_tree)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_log)!!.text.toString() }
        assertTrue(names.toString(), "trip-sync.log" in names)

        list.getChildAt(names.indexOf("trip-sync.log")).performClick()
        idle()
        assertEquals("sync started\nsync done\n", activity.findViewById<TextView>(R.id.tv_log)!!.text.toString())
    }
}
