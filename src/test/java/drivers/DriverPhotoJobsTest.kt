package drivers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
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
 * From the driver's overview: the profile photo flow (picker, gallery or camera, crop, upload)
 * against the server stand-in; the gallery app is a resolvable ACTION_PICK activity whose
 * result is a content URI holding a PNG; the camera app a resolvable ACTION_IMAGE_CAPTURE activity
 * that writes a JPEG through the app's FileProvider URI.
 */
@RunWith(RobolectricTestRunner::class)
class DriverPhotoJobsTest {
    private val url get() = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci).trimEnd('/')

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun aPhotoPickedFromTheGalleryIsCroppedAndUploadedAsTheProfilePhoto() {
        val driver = FromStart.driverHome()
        val photo = Uri.parse("content://gallery/photos/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(driver.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))

        val pick = openGalleryFromTheOverview(driver)
        shadowOf(driver).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        FromStart.idle(1_000)

        usePhotoAndSeeItUploaded(driver)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsCroppedAndUploadedAsTheProfilePhoto() {
        val driver = FromStart.driverHome()
        dismissTheNotificationPrompt(driver)
        val capture = openFromThePicker(driver, Intent(MediaStore.ACTION_IMAGE_CAPTURE), R.id.secondary_text) { allowCameraAtThePrompt(driver) }
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(output.toString(), output.toString().startsWith("content://io.moj.mobile.android.fleet.fileprovider/"))
        driver.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(driver).receiveResult(capture.intent, Activity.RESULT_OK, null)
        FromStart.idle(1_000)

        usePhotoAndSeeItUploaded(driver)
    }

    @Test
    fun cancellingTheGalleryReturnsToThePicker() {
        val driver = FromStart.driverHome()
        val pick = openGalleryFromTheOverview(driver)
        shadowOf(driver).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        FromStart.idle(1_000)
        assertTrue(driver.requireViewById<View>(R.id.action_text).isShown)
        assertEquals(null, driver.findViewById<View>(R.id.usePhotoButton))
    }

    private fun openGalleryFromTheOverview(driver: Activity) = openFromThePicker(driver, Intent(Intent.ACTION_PICK).setType("image/*"), R.id.action_text)

    /** With an app answering [app] installed, taps the overview's photo, then the picker's [line], then does [afterTap]; returns the request to that app. */
    private fun openFromThePicker(driver: Activity, app: Intent, line: Int, afterTap: () -> Unit = {}): ShadowActivity.IntentForResult {
        shadowOf(driver.packageManager).addResolveInfoForIntent(
            app,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other"; name = "App" } }
        )
        driver.requireViewById<View>(R.id.overview_icon_view).performClick()
        FromStart.idle(1_000)
        assertEquals("ProfilePhotoFlowFragment", FromStart.shown(driver as FragmentActivity).javaClass.simpleName)
        driver.requireViewById<View>(line).performClick()
        FromStart.idle(1_000)
        afterTap()
        return shadowOf(driver).nextStartedActivityForResult.also { assertEquals(app.action, it.intent.action) }
    }

    /** Ends the driver home's notification prompt as the system does; while it is open the activity refuses any other request at once. */
    private fun dismissTheNotificationPrompt(driver: Activity) {
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(driver).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(driver).receiveResult(shadowOf(driver).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        FromStart.idle(1_000)
    }

    /** Answers the app's own CAMERA prompt as the system does when the user allows it. */
    private fun allowCameraAtThePrompt(driver: Activity) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(driver).nextStartedActivityForResult.intent.action)
        val asked = shadowOf(driver).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(driver.application).grantPermissions(Manifest.permission.CAMERA)
        driver.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        FromStart.idle(1_000)
    }

    /** Taps the crop screen's Use photo; the stand-in then holds a profile photo and the overview shows again. */
    private fun usePhotoAndSeeItUploaded(driver: FragmentActivity) {
        driver.requireViewById<View>(R.id.usePhotoButton).performClick()
        FromStart.idle(4_000)
        assertTrue(myProfile().toString(), myProfile().optJSONObject("profileImage")?.has("url") == true)
        assertTrue(FromStart.shown(driver).javaClass.simpleName, FromStart.shown(driver).javaClass.simpleName == "DriverHomeFragment")
    }

    private fun myProfile(): JSONObject {
        val http = TestServer.signedInHttp(url, "driver@fleet.test", "Driver123!")
        return http.newCall(Request.Builder().url("$url/fleets/drivers/me").build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }
}
