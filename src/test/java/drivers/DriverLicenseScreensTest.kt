/*
 * Checks the driver's licence screens under Robolectric against the test server: editing the
 * stored licence from the overview, and entering a new licence from a photo. The edit test reads
 * the screen's view model to wait for the initial load and for the save to end, then reads the
 * stored record straight from FleetServer.records instead of through the API. The photo test
 * registers a gallery app and a PNG behind a content URI with Robolectric's shadows, returns that
 * URI as the pick result, and fills the data form that opens empty. A server is started before
 * each test and stopped after it, so both tests start from the seed licence.
 */
package drivers

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.lifecycle3.ResultLiveData.ResultState
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FleetServer
import testserver.FromStart
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * From the driver's overview: "Edit licence" opens the licence screen with the stored
 * licence; a too short number is refused under its field, the state comes from the state list,
 * and the corrected licence is saved to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriverLicenseScreensTest {
    /**
     * Both tests save a licence, so each one gets its own server started from the seed.
     */
    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    /**
     * Covers loading the stored licence, rejecting a short number, choosing the state from the
     * list, and saving the result to the server.
     */
    @Test
    fun theDriverEditsTheLicenceFromTheOverview() {
        val driver = FromStart.driverHome()
        FromStart.tap(driver, "Edit licence")
        assertTrue(FromStart.shown(driver) is DriverLicenseFragment)
        // The view model loads the stored licence on creation and then fills the form: read and type after that load ended.
        val vm = (FromStart.shown(driver) as DriverLicenseFragment).viewModel
        // Success and Error both mean the load has ended; this test does not tell them apart and
        // relies on the field checks that follow.
        FromStart.waitFor { vm.progressStateLiveData.value.let { it is ResultState.Success || it is ResultState.Error } }
        FromStart.idle(300) // the form is refilled right after the load's state is set
        val number = driver.requireViewById<EditText>(R.id.number_input)
        // The seed's licence number and its expiry, shown as MM/dd/yyyy, must appear once the load
        // has ended.
        assertEquals("D1234567", number.text.toString())
        assertTrue(StartApp.screenLines(driver).toString(), FromStart.shows(driver, "05/31/2028"))

        // "D12" is too short, so the length error must appear under the field and Save must be
        // disabled.
        number.setText("D12")
        FromStart.idle(300)
        assertTrue(FromStart.shows(driver, driver.getString(R.string.error_license_length)))
        assertFalse(driver.requireViewById<android.view.View>(R.id.save_button).isEnabled)

        // Focusing the state field opens the state list; its entries are tapped by code, and "AZ"
        // fills the field with "Arizona".
        driver.requireViewById<EditText>(R.id.state_input).requestFocus()
        FromStart.idle(1_000)
        FromStart.tap(driver, "AZ")
        assertEquals("Arizona", driver.requireViewById<EditText>(R.id.state_input).text.toString())
        number.setText("D7654321")
        FromStart.idle(300)
        // The save ends with saveSignals (or an error).
        val saveEnded = CoroutineScope(Dispatchers.Unconfined).async { vm.saveSignals.first() }
        driver.requireViewById<android.view.View>(R.id.save_button).performClick()
        // The wait also ends on an error event, so a failed save does not leave the test waiting
        // and the asserts below report it.
        FromStart.waitFor { saveEnded.isCompleted || vm.errorEventsView.value != null }
        FromStart.idle(300)

        // The server's stored driver record is read as Gson JsonObjects and must hold the new
        // number and the state's full name.
        val licence = FleetServer.records("drivers").first { it.get("id").asString == "driver-1" }.getAsJsonObject("driversLicense")
        assertEquals("D7654321", licence.get("licenseNumber").asString)
        assertEquals("Arizona", licence.get("state").asString)
    }

    /** The licence photo: the recogniser cannot run here, so the data form opens empty and takes typed data. */
    @Test
    fun aNewLicencePhotoLeadsToTheLicenceDataForm() {
        // The gallery is simulated: a PNG is registered behind a content URI, and an app is
        // registered that answers ACTION_PICK for images, so the screen's pick request can start.
        val driver = FromStart.driverHome()
        FromStart.tap(driver, "Edit licence")
        val photo = Uri.parse("content://gallery/licences/1")
        // A blank 64×48 bitmap compressed to PNG supplies the bytes that the app reads back from
        // the URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(driver.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        shadowOf(driver.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick" } }
        )
        // This taps the licence icon, then the option that sends the pick request.
        driver.requireViewById<View>(R.id.license_icon).performClick()
        FromStart.idle(1_000)
        driver.requireViewById<View>(R.id.secondary_text).performClick()
        FromStart.idle(1_000)
        // The started request is answered with RESULT_OK and the photo URI, just as a gallery app
        // would answer it.
        shadowOf(driver).receiveResult(shadowOf(driver).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        FromStart.idle(1_000)
        driver.requireViewById<View>(R.id.save_button).performClick()
        FromStart.idle(3_000)
        // With no data read from the photo, the form shows "None provided" and waits for typed
        // values.
        assertTrue(StartApp.screenLines(driver).toString(), FromStart.shows(driver, "None provided"))

        // The first three EditTexts in depth-first order are taken as name, number and expiry.
        // Destructuring throws if fewer than three are found.
        val (name, number, expiry) = editTexts(driver.window.decorView)
        name.setText("Dana Driver")
        number.setText("D5550001")
        // Digits typed into the expiry field are formatted as a date: "06302029" becomes
        // "06/30/2029".
        expiry.setText("06302029")
        FromStart.idle(300)
        assertEquals("06/30/2029", expiry.text.toString())
        FromStart.tap(driver, "Continue", 4_000)

        // The expiry reaches the server as midnight UTC of that day in ISO form: "06/30/2029" is
        // stored as "2029-06-30T00:00:00Z".
        val licence = FleetServer.records("drivers").first { it.get("id").asString == "driver-1" }.getAsJsonObject("driversLicense")
        assertEquals("D5550001", licence.get("licenseNumber").asString)
        assertEquals("2029-06-30T00:00:00Z", licence.get("expirationDate").asString)
    }

    /**
     * Returns every EditText under the view in depth-first layout order; views that are neither an
     * EditText nor a ViewGroup contribute nothing.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
