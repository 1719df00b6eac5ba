/*
 * Signs in as the admin through FromStart and opens one vehicle's maintenance by deep link. From
 * there it goes through Receipts into the add-receipt wizard. The camera is skipped: the test
 * writes a small PNG to the cache and navigates the wizard's nested flow straight to the crop
 * screen with that file's path. Tapping "Use photo" must leave an attachment URI in the wizard's
 * view model.
 */
package maintenance

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart
import java.io.File

/** A receipt's photo from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceReceiptPhotoFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    /**
     * Tears down after each test.
     */
    @After
    fun tearDown() {
        FleetServer.stop()
        // Clears the global Koin context that the app start set up, so the next test's start can
        // create it again.
        stopKoin()
    }

    @Test
    fun receiptPhotoIsCroppedUploadedAndAttachedToTheNewReceipt() {
        val admin = FromStart.adminHome()
        FromStart.nav(admin).navigate(Uri.parse("fleet://maintenance/fleet-1/fv-1?vehicleName=Van%201"))
        FromStart.idle(3_000)
        FromStart.waitFor(admin, "Receipts")
        FromStart.tap(admin, "Receipts")
        FromStart.waitFor(admin, "Add receipt")
        FromStart.tap(admin, "Add receipt", 3_000)
        // Each add-photo control of the wizard calls addReceiptImage.
        (FromStart.shown(admin) as MaintenanceReceiptWizardFragment).addReceiptImage()
        FromStart.idle(2_000)
        // After addReceiptImage, the photo-source choice must be on screen before the flow
        // continues.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Take a photo"))
        // No camera here: the crop screen gets a photo file, as the retriever hands it on after a capture.
        val photo = File(admin.cacheDir, "receipt.png").apply {
            // Writes a 60×40 bitmap as a PNG (PNG ignores the quality value). use closes the
            // stream before the crop screen reads the file.
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The crop destination belongs to the wizard's own nested NavHostFragment, so it is
        // reached through that controller, with the file passed as the photoPath argument.
        val flow = FromStart.shown(admin).childFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        flow.navController.navigate(R.id.receipt_photo_crop_dest, bundleOf("photoPath" to photo.path))
        FromStart.idle(2_000)
        FromStart.tap(admin, "Use photo", 4_000)
        // The uploaded photo comes back to the wizard as the receipt's attachment.
        val wizard = FromStart.shown(admin) as MaintenanceReceiptWizardFragment
        // The only check is that attachmentUri is non-null; its value is not compared with the
        // upload.
        assertNotNull(wizard.viewModel.attachmentUri.value)
    }
}
