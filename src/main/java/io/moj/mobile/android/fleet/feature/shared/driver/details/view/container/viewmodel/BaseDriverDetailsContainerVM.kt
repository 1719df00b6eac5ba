/*
 * Holds a driver's overview and menu as state flows for a details screen. The init block loads
 * menu items through the subclass's loadMenuItems and replaces a failure with every
 * DriverMenuEntity value. Driver details arrive only after adminUpdateServiceConnection connects:
 * it casts the binder to DriverDetailsService.LocalBinder, collects driverFlow for the bootstrap
 * driver and fleet, and publishes each value into details. isServiceBound is shared between the
 * connection callbacks and onCleared, which unbinds only while the connection is marked bound.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import app.outcome.Outcome
import app.state.Resource2
import driverservice.DriverDetailsService
import overview.DriverOverviewVO
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext
import menu.item.MenuItem2
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity

abstract class BaseDriverDetailsContainerVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val bootstrapOptions: DriverDetailsBootstrapOptions,
    val driverDetailsUpdateServiceClass: Class<out DriverDetailsService>,
    val context: Context,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val detailsLiveData = MutableLiveData<Outcome<DriverOverviewVO>>(Outcome.Loading)

    /**
     * details starts as Loading and stays there until the service connects and emits; each later
     * emission replaces the previous value.
     */
    private val _details = MutableStateFlow<Outcome<DriverOverviewVO>>(Outcome.Loading)
    val details: StateFlow<Outcome<DriverOverviewVO>> = _details.asStateFlow()

    private val _menuItems = MutableStateFlow<Outcome<List<MenuItem2>>>(Outcome.Loading)
    val menuItems: StateFlow<Outcome<List<MenuItem2>>> = _menuItems

    var isServiceBound = false

    init {
        launchScoped {
            // The state moves from Loading to Idle while the load runs, and it always ends as
            // Success, because a Failure falls back to the full DriverMenuEntity list.
            _menuItems.value = Outcome.Idle
            val result = withContext(mainContext) { loadMenuItems() }
            _menuItems.value = when (result) {
                is Resource2.Failure -> Outcome.Success(DriverMenuEntity.values().toList())
                is Resource2.Success -> Outcome.Success(result.value)
            }
        }
    }

    abstract suspend fun loadMenuItems(): Resource2<List<MenuItem2>>

    val adminUpdateServiceConnection: ServiceConnection = object : ServiceConnection {
        private var job: Job? = null

        override fun onServiceConnected(className: ComponentName?, service: IBinder) {
            isServiceBound = true
            // Cancels the collector from any earlier connection, so two flows never write to
            // details at the same time.
            job?.cancel()
            job = null

            // This cast throws ClassCastException if the connected service returns a different
            // binder type.
            val binder = service as DriverDetailsService.LocalBinder

            job = launchScoped {
                binder.service
                    .driverFlow(bootstrapOptions.fleetedDriverId, bootstrapOptions.fleetId)
                    .ignoreUnAuthExceptions()
                    // Retry indefinitely, waiting 5 seconds after each failure
                    .retry {
                        delay(5000)
                        true
                    }
                    .flowOn(mainContext)
                    .collect { details ->
                        _details.value = when {
                            // A null emission becomes Error("null data") rather than keeping the
                            // last good value.
                            details != null -> Outcome.Success(details)
                            else -> Outcome.Error("null data")
                        }
                    }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound = false
            job?.cancel()
            job = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Checking isServiceBound keeps unbindService from running on a connection that never
        // connected or has already disconnected.
        if (isServiceBound) {
            context.unbindService(adminUpdateServiceConnection)
            isServiceBound = false
        }
    }
}
