package drivers

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.moj.mobile.android.fleet.R
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import server.FleetServer
import testserver.FromStart
import testserver.TestServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Job 34 from the driver's overview: the profile photo flow (picker, gallery, crop, upload)
 * against the server stand-in; the gallery app is a resolvable ACTION_PICK activity whose
 * result is a content URI holding a PNG.
 */
@RunWith(RobolectricTestRunner::class)
class DriverPhotoJobsTest {
    private val url get() = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci).trimEnd('/')

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun job34_aPhotoPickedFromTheGalleryIsCroppedAndUploadedAsTheProfilePhoto() {
        val driver = FromStart.driverHome()
        val photo = Uri.parse("content://gallery/photos/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(driver.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))

        val pick = openGalleryFromTheOverview(driver)
        shadowOf(driver).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        FromStart.idle(1_000)

        driver.requireViewById<View>(R.id.usePhotoButton).performClick()
        FromStart.idle(4_000)
        assertTrue(myProfile().toString(), myProfile().optJSONObject("profileImage")?.has("url") == true)
        assertTrue(FromStart.shown(driver).javaClass.simpleName, FromStart.shown(driver).javaClass.simpleName == "DriverHomeFragment")
    }

    @Test
    fun job34_cancellingTheGalleryReturnsToThePicker() {
        val driver = FromStart.driverHome()
        val pick = openGalleryFromTheOverview(driver)
        shadowOf(driver).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        FromStart.idle(1_000)
        assertTrue(driver.requireViewById<View>(R.id.action_text).isShown)
        assertEquals(null, driver.findViewById<View>(R.id.usePhotoButton))
    }

    /** Taps the overview's photo, then the picker's gallery line; returns the gallery request. */
    private fun openGalleryFromTheOverview(driver: Activity): ShadowActivity.IntentForResult {
        shadowOf(driver.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick" } }
        )
        driver.requireViewById<View>(R.id.overview_icon_view).performClick()
        FromStart.idle(1_000)
        assertEquals("ProfilePhotoFlowFragment", FromStart.shown(driver as FragmentActivity).javaClass.simpleName)
        driver.requireViewById<View>(R.id.action_text).performClick()
        FromStart.idle(1_000)
        return shadowOf(driver).nextStartedActivityForResult.also { assertEquals(Intent.ACTION_PICK, it.intent.action) }
    }

    private fun myProfile(): JSONObject {
        val http = TestServer.signedInHttp(url, "driver@fleet.test", "Driver123!")
        return http.newCall(Request.Builder().url("$url/fleets/drivers/me").build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }
}
