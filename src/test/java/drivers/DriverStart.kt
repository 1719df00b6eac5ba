package drivers

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.moj.mobile.android.fleet.data.service.DriverProfilePollService
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testserver.FromStart

/**
 * The seed's driver signed in from the launcher, on the driver home. Robolectric creates no
 * service on bindService; as the platform would, the driver home's bound profile service is
 * created and its binder handed to the binding.
 */
object DriverStart {
    fun driverHome(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DriverProfilePollService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DriverProfilePollService::class.java),
            service.onBind(Intent(app, DriverProfilePollService::class.java))
        )
        return FromStart.signIn("driver@fleet.test", "Driver123!").also {
            assertEquals(DriverActivity::class.java, it.javaClass)
            FromStart.idle(1_000)
        }
    }
}
