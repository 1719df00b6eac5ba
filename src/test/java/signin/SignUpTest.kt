package signin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import io.moj.mobile.android.fleet.databinding.FragmentLicensePhotoPickerBinding
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FleetServer
import testserver.FromStart
import java.time.Duration

/**
 * Job 6 from the start: the invite link opens the sign-up steps (password, profile photo, licence
 * photo, vehicle) and their end screen opens the driver home.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before fun setUp() = SignInApp.startServer()
    @After fun tearDown() = SignInApp.stop()

    private lateinit var activity: FragmentActivity

    @Test
    fun invitedDriverSignsUpAndPicksAVehicle() {
        openInviteLink()
        type("New password", "abc")
        type("Confirm password", "abc")
        tap("Continue")
        assertTrue(FromStart.shows(activity, "The password must be 6 to 32 characters long"))

        type("New password", "NewPass123")
        type("Confirm password", "NewPass123")
        tap("Continue")
        tap("Skip this step")
        // The licence step's skip shows only when the flow's crop is enabled (binding), which sign-up's is not.
        bound<FragmentLicensePhotoPickerBinding>(activity.window.decorView)!!.pickerTextView.performClick()
        settle()
        assertTrue(FromStart.shows(activity, "Confirm your vehicle"))

        tap("Choose another vehicle")
        assertTrue(FromStart.shows(activity, "Car 3 2021"))
        tap("Truck 2 2020")
        tap("Next")
        assertEquals("fv-2", FleetServer.records("drivers").first { it.get("id").asString == "driver-1" }.get("currentFleetVehicle").asString)

        tap("Start")
        assertEquals(DriverActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Launches the app as the invite e-mail's link does: the launcher intent carrying the dynamic link. */
    private fun openInviteLink() {
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("https://fleet.test/onboarding").buildUpon()
            .appendQueryParameter("firstName", "Dana").appendQueryParameter("lastName", "Driver")
            .appendQueryParameter("phoneNumber", "+15550100002").appendQueryParameter("email", "driver@fleet.test")
            .appendQueryParameter("resetToken", SignInApp.requestResetToken("driver@fleet.test")).build()
        val intent = Intent(app.packageManager.getLaunchIntentForPackage(app.packageName))
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link.toString(), 0, 0L, null, null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get()
        FromStart.idle(3_000)
    }

    private fun tap(text: String) = FromStart.tap(activity, text, 0).also { settle() }

    private fun type(hint: String, value: String) {
        fun find(view: View): EditText? = when {
            !view.isShown -> null
            view is TextInputLayout && view.hint?.toString() == hint -> view.editText
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.setText(value)
        settle()
    }

    /** Runs the looper's clock on, so bindings rebind on their frames, and lets server calls finish. */
    private fun settle() {
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        FromStart.idle(1_500)
    }

    /** The shown screen's binding of type [T]. */
    private inline fun <reified T : ViewDataBinding> bound(view: View): T? = bindings(view).filterIsInstance<T>().firstOrNull()

    private fun bindings(view: View): List<ViewDataBinding> = if (!view.isShown) emptyList() else
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view)) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bindings(g.getChildAt(it)) } } ?: emptyList())
}
