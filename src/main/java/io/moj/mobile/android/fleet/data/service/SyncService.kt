package io.moj.mobile.android.fleet.data.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.navigation.BaseAppService
import java.lang.ref.WeakReference
import java.util.HashSet

@SuppressLint("Registered")
abstract class SyncService<T> : BaseAppService() {

    /**
     * Implement this to act on a driver profile sync operation.
     * see [performSync]
     */
    interface SyncListener<T> {
        fun onSynced(profile: T)
    }

    /**
     * Binder to return a reference to this [SyncService]
     */
    open class LocalBinder<T>(open val service: SyncService<T>) : Binder()

    /**
     * See [SyncService.performSync]
     */
    class SyncRunnable<T>(service: SyncService<T>, val delayMillis: Long) : Runnable {
        /**
         * A weak reference lets the service be collected while the runnable is still queued on the
         * main looper; once collected, run does nothing and stops rescheduling.
         */
        private val serviceRef = WeakReference(service)

        override fun run() {
            serviceRef.get()?.also {
                it.performSync()
                // Rescheduling after each sync keeps the loop going every delayMillis (30 seconds
                // as built in onCreate) until the callbacks are removed.
                it.handler!!.postDelayed(this, delayMillis)
            }
        }
    }

    private var handler: Handler? = null
    private lateinit var syncRunnable: SyncRunnable<T>
    protected var listeners: HashSet<SyncListener<T>>? = null

    /**
     * This should define the parameters for the class implementation of this service, ie update the profile, etc.
     */
    abstract fun performSync()

    /**
     * Adds a [SyncListener] to this [SyncService], schedules the [SyncRunnable] and performs an immediate sync
     */
    fun addListener(listener: SyncListener<T>) {
        // Removing first avoids a duplicate entry, and clearing any queued runnable means repeated
        // adds leave a single pending run rather than several.
        removeListener(listener)
        listeners!!.add(listener)
        handler!!.removeCallbacks(syncRunnable)
        // The first scheduled run is 10 seconds out, on top of the immediate sync below; later
        // runs follow the runnable's own 30-second delay.
        handler!!.postDelayed(syncRunnable, 10000L)
        performSync()
    }

    /**
     * Removes a [SyncListener] from this [SyncService] and stops the [SyncRunnable] once none remain
     */
    fun removeListener(listener: SyncListener<T>) {
        // The loop stops only when no listener is left.
        listeners!!.remove(listener)
        if (listeners!!.isEmpty()) handler!!.removeCallbacks(syncRunnable)
    }

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Created here because addListener and removeListener dereference handler and listeners
        // with !!, so they must not be called before onCreate.
        handler = Handler(Looper.getMainLooper())
        syncRunnable =
            SyncRunnable(this, 30000L)
        listeners = HashSet()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(syncRunnable)
        listeners?.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return false
    }
}
