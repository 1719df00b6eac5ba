package tires

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.view.fragment.dialog.InfoDialogFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.TireImageSaveCallback
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.TireScannerFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.permission.CameraPermissionRequesterFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.appendLocationData
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.congratulations.FirstScanCongratulationFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.tire6.CalraVioTireSelector6Fragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.tutorial.TireScannerTutorialFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import server.FleetServer
import testserver.FromStart
import java.awt.image.BufferedImage
import java.io.File
import java.util.Locale
import javax.imageio.ImageIO

/**
 * Tire checks from the app's start: Services > Tire scan, a tire tapped on the diagram, the scanner, the scans of a
 * tire and one scan's details. The capture button takes its picture through CameraX on the start's stand-in camera,
 * which delivers no frames, so the picture never arrives: the test writes the photo into a file as the capture would
 * and fires the capture's own callback, TireImageSaveCallback; from there the app's code uploads it and the server
 * stand-in analyses it.
 */
@RunWith(RobolectricTestRunner::class)
class TireCheckFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() = FleetServer.stop()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun showing(activity: FragmentActivity) = fragments(activity.supportFragmentManager)

    private fun views(view: View): List<View> = listOf(view) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun screen(activity: Activity) = StartApp.screenLines(activity).toString()

    /** Signs in and opens the tire diagram through Services > Tire scan (the admin picks Van 1 first). */
    private fun diagram(admin: Boolean): FragmentActivity {
        val activity = if (admin) FromStart.signIn("admin@fleet.test", "Admin123!") else FromStart.signIn("driver@fleet.test", "Driver123!")
        FromStart.openTab(activity, if (admin) R.id.item_services else R.id.item_driver_services)
        FromStart.tap(activity, activity.getString(R.string.tpms), 5_000)
        if (admin) FromStart.tap(activity, "Van 1", 3_000)
        return activity
    }

    /** Touches the diagram's picture at [x]%, [y]% (the left front tire is at 20, 17), then leaves the first-time tutorial. */
    private fun tapTire(activity: FragmentActivity, x: Float, y: Float) {
        val image = views(activity.window.decorView).filterIsInstance<ClickableAreaImageView>().first { it.isShown }
        val now = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.measuredWidth * x / 100, image.measuredHeight * y / 100, 0))
        FromStart.idle(2_000)
        assertTrue(showing(activity).any { it is TireScannerTutorialFragment })
        activity.onBackPressed()
        FromStart.idle(2_000)
    }

    /** Taps the capture button, then hands on a photo ([grey] tread, or [stripes]) as CameraX's capture would. */
    private fun capture(activity: FragmentActivity, grey: Int, stripes: Boolean = false, size: Int = 120) {
        val scanner = showing(activity).filterIsInstance<TireScannerFragment>().single()
        scanner.requireView().requireViewById<View>(R.id.horizontalGuideline).performClick()
        val dir = activity.filesDir.path
        val file = File(dir, "tire_image${System.currentTimeMillis()}.jpg")
        val image = BufferedImage(size, size * 3 / 4, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) {
            val g = if (stripes && (x / 6) % 2 == 0) 20 else grey
            image.setRGB(x, y, (g shl 16) or (g shl 8) or g)
        }
        ImageIO.write(image, "jpg", file)
        TireImageSaveCallback(file, scanner, dir).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        FromStart.idle(4_000)
    }

    @Test
    fun driverSwitchesTheDiagramToSixTires() {
        val driver = diagram(admin = false)
        assertTrue(screen(driver), FromStart.shows(driver, "Tap a tire to scan it"))
        FromStart.tap(driver, "Vehicle has 6 tires?", 3_000)
        assertTrue(screen(driver), showing(driver).any { it is CalraVioTireSelector6Fragment } && FromStart.shows(driver, "Vehicle has 4 tires?"))
    }

    @Test
    fun aScannedTireIsAnalysedAndTheFirstScanCongratulated() {
        val driver = diagram(admin = false)
        tapTire(driver, 20f, 17f)
        // A photo too small to hold a tire: the server finds none, the scanner says so and stays.
        capture(driver, 90, size = 4)
        assertTrue(screen(driver), FromStart.shows(driver, "No tire could be found in the photo. Please try again."))
        FromStart.tap(driver, "Try again", 1_000)
        // A flat, worn tread: back on the diagram, the first scan is congratulated and the low tread pointed out.
        capture(driver, 90)
        assertTrue(screen(driver), FromStart.shows(driver, "Congratulations on your first tire scan!"))
        assertTrue(showing(driver).none { it is TireScannerFragment } && showing(driver).any { it is FirstScanCongratulationFragment } &&
            showing(driver).any { it is InfoDialogFragment })
    }

    @Test
    fun aFailedCaptureOrAnUnreadablePhotoLetsTheUserTryAgain() {
        val driver = diagram(admin = false)
        tapTire(driver, 20f, 17f)
        val scanner = showing(driver).filterIsInstance<TireScannerFragment>().single()
        val file = File(driver.filesDir, "tire_unreadable.jpg").apply { writeText("not a photo") }
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // CameraX reports a failed capture; then the capture's file cannot be read: each time the scanner says the
        // scan failed, and "Try again" gives the camera controls back.
        listOf<(TireImageSaveCallback) -> Unit>(
            { it.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Capture failed", null)) },
            { it.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) },
        ).forEach { deliver ->
            scanner.requireView().requireViewById<View>(R.id.horizontalGuideline).performClick()
            deliver(TireImageSaveCallback(file, scanner, driver.filesDir.path))
            FromStart.idle(2_000)
            assertTrue(screen(driver), FromStart.shows(driver, "The photo could not be analysed. Please try again."))
            FromStart.tap(driver, "Try again", 1_000)
            assertTrue(scanner.requireView().requireViewById<View>(R.id.controlsLayout).isShown)
        }
    }

    @Test
    fun aPermanentlyDeniedCameraIsAllowedInTheAppsSettings() {
        val prompt = "android.content.pm.action.REQUEST_PERMISSIONS"
        val driver = diagram(admin = false)
        val shadow = shadowOf(driver)
        // Answers the system's permission prompt: refused, and (no rationale) the system will not ask again.
        fun refuse() {
            val asked = shadow.nextStartedActivityForResult.intent
            assertEquals(prompt, asked.action)
            shadow.receiveResult(asked, Activity.RESULT_OK, Intent(asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
            FromStart.idle(2_000)
        }
        refuse() // the driver home's notification prompt
        val image = views(driver.window.decorView).filterIsInstance<ClickableAreaImageView>().first { it.isShown }
        val now = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.measuredWidth * 0.2f, image.measuredHeight * 0.17f, 0))
        FromStart.idle(2_000)
        refuse()
        assertTrue(screen(driver), showing(driver).any { it is CameraPermissionRequesterFragment })
        // "Allow camera access" opens the app's settings; back from there still refused, the screen stays.
        FromStart.tap(driver, "Allow camera access", 2_000)
        refuse()
        val settings = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings?.intent?.action)
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        FromStart.idle(2_000)
        refuse()
        val started = generateSequence { shadow.nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertTrue("$started", started.none { it == settings.intent.action || it == prompt } &&
            showing(driver).any { it is CameraPermissionRequesterFragment })
    }

    @Test
    fun adminReadsATiresScansAndDeletesOne() {
        val admin = diagram(admin = true)
        tapTire(admin, 20f, 17f)
        capture(admin, 200, stripes = true)
        showing(admin).filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        FromStart.idle(1_000)
        // The left front tire's status icon opens its scans.
        views(admin.window.decorView).filterIsInstance<CalraVioStatusComponent>().first()
            .requireViewById<View>(R.id.statusIcon).performClick()
        FromStart.idle(3_000)
        assertTrue(screen(admin), showing(admin).any { it is CalraVioHistoryFragment } && FromStart.shows(admin, "Good tread"))
        // A link built with the vehicle's position carries its geocoded zip and address.
        val model = showing(admin).filterIsInstance<CalraVioHistoryFragment>().single().viewModel
        shadowOf(model.geocoder).setFromLocation(listOf(Address(Locale.US).apply { postalCode = "94105"; setAddressLine(0, "12 Main St") }))
        val args = model.calraVioVehicleArgs.run { CalraVioVehicleArgs(userId, fleetId, vehicleId, vin, 37.79, -122.39, vehicleName, tireCount) }
        val url = Uri.Builder()
        runBlocking { model.appendLocationData(url, args) }
        assertEquals("zip=94105&addr=12MainSt", url.build().query)
        FromStart.tap(admin, "Scanned by Alex Admin", 3_000)
        assertTrue(screen(admin), showing(admin).any { it is CalraVioDetailsFragment })
        // The details' Delete button, then the confirming dialog's Delete (the admin's role may delete scans).
        FromStart.tap(admin, "Delete", 2_000)
        FromStart.tap(admin, "Delete", 3_000)
        assertTrue(screen(admin), FromStart.shows(admin, "The scan was deleted."))
        FromStart.tap(admin, "OK", 3_000)
        assertTrue(screen(admin), FromStart.shows(admin, "No scans yet. Tap here to scan this tire."))
    }

    @Test
    fun touchingTheIssueOnAScansPictureSelectsIt() {
        val admin = diagram(admin = true)
        tapTire(admin, 20f, 17f)
        // A flat, worn tread: the server marks one issue over the middle band of the picture.
        capture(admin, 90)
        showing(admin).filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        FromStart.idle(1_000)
        views(admin.window.decorView).filterIsInstance<CalraVioStatusComponent>().first()
            .requireViewById<View>(R.id.statusIcon).performClick()
        FromStart.idle(3_000)
        FromStart.tap(admin, "Scanned by Alex Admin", 3_000)
        val image = showing(admin).filterIsInstance<CalraVioDetailsFragment>().single()
            .requireView().requireViewById<ClickableAreaImageView>(R.id.tire_image)
        fun touch(x: Float, y: Float) {
            val now = SystemClock.uptimeMillis()
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.measuredWidth * x / 100, image.measuredHeight * y / 100, 0))
            FromStart.idle(2_000)
        }
        // A touch beside the issue clears the selection; one in the middle of the picture, on the issue, selects it.
        touch(2f, 2f)
        assertFalse(screen(admin), FromStart.shows(admin, "Bald tire"))
        touch(50f, 50f)
        assertTrue(screen(admin), FromStart.shows(admin, "Bald tire"))
    }
}
