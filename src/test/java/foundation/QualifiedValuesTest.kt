package foundation

import app.alerts.AlertMapper
import license.LicenseParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import profileformat.DriverProfileFormatter

/**
 * The date pattern appModule registers under the date-format qualifier, as the started app's Koin
 * hands it to its consumers: each of them resolves, and a licence scan reports the expiry it read
 * in that pattern.
 */
@RunWith(RobolectricTestRunner::class)
class QualifiedValuesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun datePatternReachesEveryConsumerAndFormatsTheScannedExpiry() {
        val koin = GlobalContext.get()

        val parser = koin.get<LicenseParser>()
        parser.parse(listOf("CALIFORNIA", "DRIVER LICENSE", "DL I1234568", "EXP 08-31-2027", "LN SAMPLE", "FN ALEXANDER"))
        assertEquals("08/31/2027", parser.expiry())
        // The other consumers of the qualifier resolve from the same definition.
        koin.get<DriverProfileFormatter>()
        koin.get<AlertMapper>()
    }
}
