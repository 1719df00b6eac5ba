/*
 * Checks how DefaultLicenseRecognitionInteractor parses text and handles errors, using a
 * TextRecognizer that returns fixed text for any bitmap. interactor(text) builds a fresh
 * interactor for each call, with default LicenseRecognitionSettings and a view model whose date
 * pattern is yyyy-MM-dd. That pattern is why the expected expiry values take that form. Results
 * come back as LoadState: Success with a RecognizedLicense, Idle when the text yields no licence,
 * or Failure when the recognizer fails.
 */
package drivers

import io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain.DefaultLicenseRecognitionInteractor
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain.RecognizedLicense
import android.graphics.Bitmap
import app.state.LoadState
import app.vision.TextRecognizer
import kotlinx.coroutines.runBlocking
import license.LicenseRecognitionSettings
import license.LicenseRecognitionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Licence scanning, the part that runs without the on-device recognizer: the recognised text of a licence is
 * parsed into its fields by the app's interactor and parser (the recognizer itself is replaced by
 * text given here), and the error paths the licence flow rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseParsingTest {

    private fun interactor(text: String?) = DefaultLicenseRecognitionInteractor(
        object : TextRecognizer {
            override suspend fun recognizeText(image: Bitmap): String? = text
        },
        LicenseRecognitionSettings(),
        LicenseRecognitionViewModel(LicenseRecognitionSettings(), "yyyy-MM-dd"),
    )

    /**
     * A 4x4 bitmap whose pixels are never read, because the recognizer returns the given text.
     */
    private val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun recognisedLicenceTextBecomesItsFields() = runBlocking {
        val text = "California\nDriver License\nDL I1234568\nEXP 08/31/2029\nLN Driver\nFN Dana\n"
        val result = interactor(text).processDriversLicenseImage(photo)
        val licence = (result as LoadState.Success<RecognizedLicense>).value
        // LN and FN are joined first name then last and upper-cased, California becomes CA, and
        // EXP 08/31/2029 is rewritten as 2029-08-31.
        assertEquals(RecognizedLicense("DANA DRIVER", "I1234568", "CA", "2029-08-31"), licence)
    }

    @Test
    fun textThatIsNoLicenceGivesIdleAndAnInvalidExpiryIsDropped() = runBlocking {
        // Text with no licence markers and a null recognition both give the Idle singleton, not a
        // failure.
        assertSame(LoadState.Idle, interactor("GROCERY RECEIPT\nTOTAL 12.00").processDriversLicenseImage(photo))
        assertSame(LoadState.Idle, interactor(null).processDriversLicenseImage(photo))
        val licence = (interactor("TEXAS DRIVER LICENSE\nDL 12345678\nEXP 13/45/2029\nDANA DRIVER")
            .processDriversLicenseImage(photo) as LoadState.Success<RecognizedLicense>).value
        // Month 13, day 45 is not a date, so the expiry is null while the other fields are still
        // returned; TEXAS becomes TX.
        assertEquals(RecognizedLicense("DANA DRIVER", "12345678", "TX", null), licence)
    }

    @Test
    fun aFailingRecognizerIsReportedAsFailure() = runBlocking {
        val failing = DefaultLicenseRecognitionInteractor(
            io.moj.mobile.android.fleet.feature.shared.licenserecognition.data.FirebaseMlKitDataSource(),
            LicenseRecognitionSettings(),
            LicenseRecognitionViewModel(LicenseRecognitionSettings(), "yyyy-MM-dd"),
        )
        // The assertion needs the interactor to report this data source's failure as
        // LoadState.Failure rather than throw.
        assertTrue(failing.processDriversLicenseImage(photo) is LoadState.Failure)
    }
}
