package io.moj.mobile.android.fleet

import com.google.android.gms.maps.internal.StandInMapRenderer
import com.google.android.gms.maps.model.LatLng
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.FirebaseMessagingService
import io.moj.mobile.android.fleet.domain.ResetPasswordLinkData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText
import server.FleetServer
import testserver.FromStart
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Start command (not a test): starts the app the way a launcher does and prints the screen.
 *
 *     mvn test -Dtest=StartApp [-Dstart.user=admin@fleet.test -Dstart.password=Admin123!] [-Dstart.seed=my-seed.json]
 *         [-Dstart.steps='Vehicles;Car A;Name=New name;back'] [-Dstart.link=https://fleet.test/onboarding?...]
 *
 * Starts the API server stand-in (stubs/server/FleetServer) with the seed file on the port of the
 * CI environment's API URL, resolves the manifest's MAIN/LAUNCHER activity, starts it with the
 * manifest's application (App), runs the main looper until the screen settles, then prints the
 * visible texts, hints and buttons. With start.user, it then signs in on that screen as a user
 * would (email when the login holds '@', else phone number) and prints the screen that follows.
 * With start.steps, it then takes each step in turn (on the sign-in screen when no start.user is
 * given) and prints the screen after it: a text or content description to tap (`text*7`: seven quick
 * taps), `hint=value` to type into the field with that hint (or that text), `notification:Title` to
 * tap the posted notification with that title, `push:key=value&...` to deliver a push message with that data, `link:URI` to open the shown activity with that link,
 * `marker:lat,lng` to tap the map's marker there (maps run on stubs' StandInMapRenderer), or `back`. With start.link, the app is opened with
 * that link first (see [launch]).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A device has Play services' map renderer; its stand-in makes the maps ready (it draws nothing).
        StandInMapRenderer.install()
        FleetServer.start(System.getProperty("start.seed", "stubs/server/seed.json"),
            URI.create(app.getString(R.string.api_url_ci)).port)
        try {
            val controller = launch(link = System.getProperty("start.link"))
            println("=== ${controller.get().javaClass.name}")
            screenLines(controller.get()).forEach(::println)
            var activity: Activity = controller.get()
            val user = System.getProperty("start.user")
            if (user != null) {
                println("=== sign in as $user")
                val started = signIn(controller.get(), user, System.getProperty("start.password", ""))
                if (started == null) {
                    screenLines(controller.get()).forEach(::println)
                    return
                }
                val name = started.component!!.className
                val next = try {
                    @Suppress("UNCHECKED_CAST")
                    Class.forName(name) as Class<out Activity>
                } catch (e: ClassNotFoundException) {
                    println("=== started $name, which is not in the build")
                    return
                }
                activity = Robolectric.buildActivity(next, started).setup().get()
                idle(2_000)
                println("=== ${activity.javaClass.name}")
                screenLines(activity).forEach(::println)
            }
            for (step in System.getProperty("start.steps", "").split(';').filter { it.isNotBlank() }) {
                println("=== $step")
                var opening: Intent? = null
                when {
                    step == "back" -> activity.onBackPressed()
                    step.startsWith("notification:") -> opening = notificationIntent(step.substringAfter(':'))
                    // "push:observer=...&entity={...}" delivers a push message with that data.
                    step.startsWith("push:") -> push("start-push", step.substringAfter(':').split('&').associate { it.substringBefore('=') to it.substringAfter('=') })
                    // "marker:49.2606,-123.114" taps the map's marker at that position.
                    step.startsWith("marker:") -> step.substringAfter(':').split(',').let {
                        runCatching { StandInMapRenderer.clickMarker(LatLng(it[0].toDouble(), it[1].toDouble())) }.onFailure { e -> println("=== ${e.message}") }
                    }
                    // "link:URI" opens the shown activity again with that link, as a notification carrying it does.
                    step.startsWith("link:") -> opening = Intent(Intent.ACTION_VIEW, Uri.parse(step.substringAfter(':'))).setClassName(activity, activity.javaClass.name)
                    '=' in step -> type(activity, step.substringBefore('='), step.substringAfter('='))
                    // "text*7" taps seven times in quick succession (a hidden switch counts quick taps).
                    Regex("(.+)\\*(\\d+)").matches(step) -> repeat(step.substringAfterLast('*').toInt()) {
                        FromStart.tap(activity, step.substringBeforeLast('*'), 0)
                    }
                    else -> FromStart.tap(activity, step, 0)
                }
                // Animations (a drawer sliding open) run on the looper's clock, which sleeping does not
                // advance, and some go on only as the window is drawn.
                repeat(4) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                    // Compose vector icons cannot be drawn in Robolectric's default graphics mode.
                    runCatching { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
                }
                idle(2_000)
                (opening ?: shadowOf(activity).nextStartedActivity)?.let { intent ->
                    val name = intent.component?.className
                    if (name == null || !name.startsWith(activity.packageName)) {
                        println("=== started ${intent.action} ${intent.dataString ?: name}")
                        return@let
                    }
                    @Suppress("UNCHECKED_CAST")
                    val opened = Class.forName(name) as Class<out Activity>
                    activity = Robolectric.buildActivity(opened, intent).setup().get()
                    idle(2_000)
                    println("=== ${activity.javaClass.name}")
                }
                screenLines(activity).forEach(::println)
            }
        } finally {
            FleetServer.stop()
            StandInMapRenderer.uninstall()
        }
    }

    companion object {
        /** The intent of the posted notification titled [title], which tapping it sends. */
        private fun notificationIntent(title: String): Intent {
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            val notification = shadowOf(manager).allNotifications.firstOrNull { it.extras.getString("android.title") == title }
                ?: error("no notification \"$title\"")
            return shadowOf(notification.contentIntent).savedIntent
        }

        /** Delivers [data] as a received FCM message to the service the manifest names for messaging events, as Firebase does. */
        fun push(messageId: String, data: Map<String, String>) {
            val app = RuntimeEnvironment.getApplication()
            val name = app.packageManager.queryIntentServices(
                Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
            val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", messageId)
            data.forEach { (key, value) -> intent.putExtra(key, value) }
            var failure: Throwable? = null
            // Firebase hands the message to the service off the main thread.
            thread { try { service.handleIntent(intent) } catch (t: Throwable) { failure = t } }.join()
            failure?.let { throw it }
        }

        /** Types [value] into the shown field whose hint (or its layout's hint) or text is [hint]. */
        private fun type(activity: Activity, hint: String, value: String) {
            fun find(view: View): EditText? {
                if (!view.isShown) return null
                if (view is TextInputLayout && view.hint?.toString() == hint) view.editText?.let { return it }
                if (view is EditText && (view.hint?.toString() == hint || view.text?.toString() == hint)) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            (find(activity.window.decorView) ?: error("no field \"$hint\" in ${screenLines(activity)}")).setText(value)
        }

        /**
         * Types [login] and [password] into the sign-in screen of [activity] and taps the sign-in
         * button; returns the intent of the activity it then starts, or null when it starts none.
         */
        fun signIn(activity: Activity, login: String, password: String, settleMillis: Long = 5_000): Intent? {
            val byEmail = '@' in login
            val switch = activity.requireViewById<Button>(R.id.login_switch_button)
            if (byEmail == activity.requireViewById<View>(R.id.country_code_input).isShown) switch.performClick()
            idle(200)
            val loginField = if (byEmail) activity.requireViewById<EditText>(R.id.email_input)
                else activity.requireViewById<CountryCodeSelectedEditText>(R.id.country_code_input).getPhoneEditText()
            loginField.setText(login)
            activity.requireViewById<EditText>(R.id.password_input).setText(password)
            idle(200)
            activity.requireViewById<Button>(R.id.login_button).performClick()
            repeat((settleMillis / 50).toInt()) {
                idle(50)
                shadowOf(activity).nextStartedActivity?.let { return it }
            }
            return null
        }

        private fun idle(millis: Long) = FromStart.idle(millis)

        /**
         * Starts the launcher activity and runs the main looper until nothing more is posted. A [link]
         * on the app's onboarding path (an invite) is a Firebase dynamic link: the launcher intent
         * carries it as the extra the splash's FirebaseDynamicLinks.getDynamicLink reads. Any other
         * link is a reset link (`?resetToken=...&id=...`): it reaches the running singleTask
         * activity as a new intent, whose onNewIntent hands it to the nav controller. The reset
         * screen takes a ResetPasswordLinkData parcel, which no URL carries, so it comes as the
         * explicit nav deep link (NavDeepLinkBuilder's intent) to that screen.
         */
        fun launch(settleMillis: Long = 3_000, link: String? = null): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<out Activity>
            val uri = link?.let(Uri::parse)
            val invite = uri?.path == app.getString(R.string.deep_link_path_onboarding)
            val intent = Intent(launcher)
            if (invite) SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            // Splash work finishes on background dispatchers too, so the looper is run repeatedly.
            idle(settleMillis)
            if (uri != null && !invite) {
                controller.newIntent(NavDeepLinkBuilder(app).setGraph(R.navigation.nav_sign_in)
                    .setDestination(R.id.resetPassword_dest)
                    .setArguments(bundleOf("resetPasswordLinkData" to
                        ResetPasswordLinkData(uri.getQueryParameter("resetToken").orEmpty(), uri.getQueryParameter("id"))))
                    .createTaskStackBuilder().editIntentAt(0)!!.setFlags(0))
                idle(settleMillis)
            }
            return controller
        }

        /** Visible texts, hints, buttons and described icons of the activity's window (Compose texts too), top to bottom. */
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
                    else -> if (view.isClickable && !view.contentDescription.isNullOrEmpty()) lines += "icon: ${view.contentDescription}"
                }
                if (view is ViewRootForTest) FromStart.composeTexts(view).forEach { lines += "compose: $it" }
                else if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
            visit(activity.window.decorView)
            // A dialog (e.g. the app's error dialog) has a window of its own.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
                lines += "dialog:"
                visit(it)
            }
            return lines
        }
    }
}
