package io.moj.mobile.android.fleet

import player.registry.PlayerRegistry
import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import app.modules.ModuleLoader
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.threeten.bp.zone.ZoneRulesInitializer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app as a device runs it after install: the platform grants the manifest's normal permissions
 * at install time and creates the manifest's FirebaseInitProvider before Application.onCreate;
 * Robolectric does neither by itself. Each test starts the app as a new process would, while
 * Robolectric keeps static state between tests: Koin, the role modules loaded, Segment's
 * process-wide client and the registered players are cleared first, and the main thread's animation
 * clock is set back to the reset SystemClock. Named in robolectric.properties.
 */
class InstalledApp : App() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        FirebaseApp.initializeApp(this)
        stopKoin()
        ModuleLoader.loadedModules = null
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // The players the last test's screens registered (built on its app and HTTP client).
        with(PlayerRegistry) { players.clear(); factories.clear(); keepPlaying.clear(); hidden.clear() }
        // threetenbp sets its zone rules up once per JVM: when an earlier test did, App's
        // AndroidThreeTen.init must not set them up again.
        val zoneRulesSet = ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }.get(null) as AtomicBoolean
        if (zoneRulesSet.get()) (AndroidThreeTen::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(true)
        // AnimationUtils keeps per thread the last time it reported and, within a frame, never answers less: an earlier
        // test's later time would stall scrolls until the looper's clock caught up. Read outside a frame, it starts over.
        AnimationUtils.currentAnimationTimeMillis()
        super.onCreate()
    }

    private val services = HashMap<ComponentName, ServiceController<out Service>>()
    private val connections = HashMap<ServiceConnection, ComponentName>()

    /**
     * The system's part of binding to one of the app's own services, which Robolectric leaves out (it
     * hands connections a null binder): the service is created on the first binding, its onBind
     * binder goes to each connection, and it is destroyed when the last connection unbinds.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val component = service.component?.takeIf { it.packageName == packageName } ?: return super.bindService(service, conn, flags)
        @Suppress("UNCHECKED_CAST")
        val controller = services.getOrPut(component) { Robolectric.buildService(Class.forName(component.className) as Class<Service>, service).create() }
        connections[conn] = component
        val binder = controller.get().onBind(service)
        Handler(Looper.getMainLooper()).post { if (connections[conn] == component) conn.onServiceConnected(component, binder) }
        return true
    }

    override fun unbindService(conn: ServiceConnection) {
        val component = connections.remove(conn) ?: return super.unbindService(conn)
        // Destroyed after the caller returns, as the system does it: destroying idles the main looper,
        // which must not run inside a fragment transaction that unbinds.
        if (component !in connections.values) services.remove(component)?.let { Handler(Looper.getMainLooper()).post { it.destroy() } }
    }
}
