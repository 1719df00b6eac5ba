/*
 * Feeds driver profiles from a bound sync service into LiveData observers. While it has active
 * observers it binds DriverProfilePollService and registers itself as a listener once connected;
 * each synced profile is then posted to observers. When the last observer goes inactive it removes
 * the listener and unbinds.
 */
package app.fleet.remote

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.observe.SingleLiveEvent
import io.moj.mobile.android.fleet.data.service.DriverProfilePollService
import io.moj.mobile.android.fleet.data.service.SyncService
import driver.DriverProfile

class DriverProfilePoller(val context: Context) : SingleLiveEvent<DriverProfile>(), SyncService.SyncListener<DriverProfile> {
    var pollService: SyncService.LocalBinder<DriverProfile>? = null
    override fun onSynced(profile: DriverProfile) {
        // postValue can be called off the main thread; if several profiles arrive before dispatch,
        // observers get only the latest.
        postValue(profile)
    }

    override fun onActive() {
        super.onActive()
        val intent = Intent(context, DriverProfilePollService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the listener is added later, in
        // onServiceConnected.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onInactive() {
        super.onInactive()
        // pollService is null if the connection never arrived, and then no listener is removed.
        pollService?.service?.removeListener(this)
        context.unbindService(serviceConnection)
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast only holds for a local binder from a service in the same process.
            pollService = service as SyncService.LocalBinder<DriverProfile>
            pollService!!.service.addListener(this@DriverProfilePoller)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only called when the service's process is lost; the listener is not registered again
            // here.
            pollService = null
        }
    }
}
