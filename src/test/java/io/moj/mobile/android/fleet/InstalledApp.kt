package io.moj.mobile.android.fleet

import android.Manifest
import com.google.firebase.FirebaseApp
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device runs it after install: the platform grants the manifest's normal permissions
 * at install time and creates the manifest's FirebaseInitProvider before Application.onCreate;
 * Robolectric does neither by itself. Each test starts the app as a new process would, while
 * Robolectric keeps static state between tests: Koin and Segment's process-wide client are cleared
 * first. Named in robolectric.properties.
 */
class InstalledApp : App() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        FirebaseApp.initializeApp(this)
        stopKoin()
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        super.onCreate()
    }
}
