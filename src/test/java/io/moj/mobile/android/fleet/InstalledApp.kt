package io.moj.mobile.android.fleet

import android.Manifest
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device runs it after install: the platform grants the manifest's normal permissions
 * at install time and creates the manifest's FirebaseInitProvider before Application.onCreate;
 * Robolectric does neither by itself. Named in robolectric.properties.
 */
class InstalledApp : App() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
