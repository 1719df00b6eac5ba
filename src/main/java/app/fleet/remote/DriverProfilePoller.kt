package app.fleet.remote

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.observe.SingleLiveEvent
import io.moj.mobile.android.fleet.data.service.DriverProfilePollService
import io.moj.mobile.android.fleet.data.service.SyncService
import profile.DriverProfileDTO

/**
 * Forwards each profile synced by DriverProfilePollService through publish.
 */
class DriverProfilePoller(val context: Context) : SingleLiveEvent<DriverProfileDTO>(), SyncService.SyncListener<DriverProfileDTO> {
    var pollService: SyncService.LocalBinder<DriverProfileDTO>? = null
    override fun onSynced(data: DriverProfileDTO) {
        publish(data)
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(context, DriverProfilePollService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The listener is attached only
        // once the connection calls back.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // Detaches before unbinding, while pollService still holds the bound binder. pollService
        // itself is left set here.
        pollService?.service?.removeListener(this)
        context.unbindService(serviceConnection)
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Unchecked cast, so a binder of any other type fails with ClassCastException.
            pollService = service as SyncService.LocalBinder<DriverProfileDTO>
            pollService!!.service.addListener(this@DriverProfilePoller)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            pollService = null
        }
    }
}
