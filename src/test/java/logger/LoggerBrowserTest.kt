package logger

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import config.AppPaths
import coroutines.CoroutineContextProvider
import debug.mode.LoggerFeatureBootstrapper
import io.moj.mobile.android.fleet.InstalledApp
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.logger.domain.LoggerInteractor
import io.moj.mobile.android.fleet.library.logger.presentation.fileContent.LoggerFileContentFragment
import io.moj.mobile.android.fleet.library.logger.presentation.fileTree.LoggerFileTreeVM
import io.moj.mobile.android.fleet.library.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import io.moj.mobile.android.fleet.StartApp
import server.FleetServer
import testserver.FromStart
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileNotFoundException

/**
 * Debug log browser: turning debug mode on in the sign-in screen's hidden environment switcher posts the "Debug" notification; its intent opens
 * the log file list, and tapping a file shows its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApp::class)
class LoggerBrowserTest {

    /** Runs the main looper until [done] (the shown screen's view model ended its load), for at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(activity: NavigationActivity) = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun debugNotificationOpensTheLogFilesAndTheirContent() {
        val app = RuntimeEnvironment.getApplication()
        File(AppPaths.logDirPath).apply { mkdirs() }.resolve("trip-sync.log").writeText("sync started\nsync done\n")

        // From the launcher: seven taps on the sign-in screen's help text open the hidden environment switcher, whose "Debug mode" turns debug mode on.
        FromStart.startServer()
        val signIn = StartApp.launch().get()
        repeat(7) { FromStart.tap(signIn, "Need help signing in?", 100) }
        FromStart.tap(signIn, "Debug mode", 500)
        assertTrue(get<LoggerFeatureBootstrapper>(LoggerFeatureBootstrapper::class.java).isDebugEnabled())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single { it.extras.getString("android.title") == "Debug" }
        val intent = shadowOf(notification.contentIntent).savedIntent

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_logger_tree)!!
        // The file tree's view model lists the log files on creation; the list fills when that load ends.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_log)!!.text.toString() }
        assertTrue(names.toString(), "trip-sync.log" in names)

        list.getChildAt(names.indexOf("trip-sync.log")).performClick()
        // The content's view model reads the file on creation, loading until the read ended.
        idleUntil { (shown(activity) as? LoggerFileContentFragment)?.viewModel?.fileLoading?.value == false }
        assertEquals("sync started\nsync done\n", activity.findViewById<TextView>(R.id.tv_log)!!.text.toString())
    }

    @Test
    fun exportToADocumentThatCannotBeOpenedEndsWithoutACrash() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val target = Uri.parse("content://documents/logs.zip")
        // The picked document is gone by the time the export opens it.
        shadowOf(resolver).registerOutputStreamSupplier(target) { throw FileNotFoundException("logs.zip") }
        val vm = LoggerFileTreeVM(
            get(CoroutineContextProvider::class.java),
            get(LoggerInteractor::class.java),
            get(LoggerFeatureBootstrapper::class.java),
        )
        val messages = mutableListOf<String>()
        vm.launchScoped { vm.messageEvents.collect { messages += it } }
        vm.exportFiles(false, resolver, target)
        // The failure reaches the screen as a message, and the export actions come back.
        idleUntil { messages.isNotEmpty() }
        assertEquals(listOf("logs.zip"), messages)
        assertFalse(vm.exportingStatus.value)
    }
}
