package io.moj.mobile.android.fleet

import player.registry.PlayerRegistry
import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.animation.AnimationUtils
import app.modules.ModuleLoader
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowInstrumentation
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
        addBackCamera()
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
        startServices()
        super.onCreate()
    }

    /**
     * The device's camera, which this host lacks: Robolectric's camera service holds one back camera "0", which CameraX
     * opens and configures capture sessions on; it delivers no frames. Its outputs are in the internal formats 33-35
     * (blob, private, YUV) that CameraX reads from the map.
     */
    private fun addBackCamera() {
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        with(shadowOf(camera)) {
            val size = Size(640, 480)
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(33, size).addOutputSize(34, size).addOutputSize(35, size).build())
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, size.width, size.height))
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        }
        shadowOf(getSystemService(CameraManager::class.java)).addCamera("0", camera)
    }

    private val services = HashMap<ComponentName, ServiceController<out Service>>()
    private val connections = HashMap<ServiceConnection, ComponentName>()

    /** The app's own service [component], created on its first binding or start. */
    private fun service(component: ComponentName, intent: Intent): Service {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(component) { Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create() }.get()
    }

    /**
     * The system's part of binding to one of the app's own services, which Robolectric leaves out (it
     * hands connections a null binder): the service is created on the first binding, its onBind
     * binder goes to each connection, and it is destroyed when the last connection unbinds.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val component = service.component?.takeIf { it.packageName == packageName } ?: return super.bindService(service, conn, flags)
        connections[conn] = component
        val binder = service(component, service).onBind(service)
        Handler(Looper.getMainLooper()).post { if (connections[conn] == component) conn.onServiceConnected(component, binder) }
        return true
    }

    /**
     * The system's part of starting one of the app's own services, which Robolectric only records (from any context of
     * the app, in its instrumentation's list): after the caller returns, the service is created on its first start and
     * each start intent goes to its onStartCommand.
     */
    private fun startServices() {
        var startId = 0
        ShadowInstrumentation::class.java.getDeclaredField("startedServices").apply { isAccessible = true }
            .set(shadowOf(ShadowInstrumentation.getInstrumentation()), object : ArrayList<Intent.FilterComparison>() {
                override fun add(element: Intent.FilterComparison): Boolean {
                    val service = element.intent
                    service.component?.takeIf { it.packageName == packageName }?.let { component -> Handler(Looper.getMainLooper()).post {
                        service(component, service).onStartCommand(service, 0, ++startId)
                    } }
                    return super.add(element)
                }
            })
    }

    override fun unbindService(conn: ServiceConnection) {
        val component = connections.remove(conn) ?: return super.unbindService(conn)
        // Destroyed after the caller returns, as the system does it: destroying idles the main looper,
        // which must not run inside a fragment transaction that unbinds.
        if (component !in connections.values) services.remove(component)?.let { Handler(Looper.getMainLooper()).post { it.destroy() } }
    }
}
