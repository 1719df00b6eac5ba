package io.moj.mobile.android.fleet

import android.Manifest
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.zone.ZoneRulesInitializer
import java.util.concurrent.atomic.AtomicBoolean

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
        // threetenbp sets its zone rules up once per JVM: when an earlier test did, App's
        // AndroidThreeTen.init must not set them up again.
        val zoneRulesSet = ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }.get(null) as AtomicBoolean
        if (zoneRulesSet.get()) (AndroidThreeTen::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(true)
        super.onCreate()
    }
}
