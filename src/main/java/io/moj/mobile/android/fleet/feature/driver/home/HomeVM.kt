/*
 * Turns one observed driver profile into two LiveData streams for the home screens and gates a
 * one-time notification permission prompt. Null profiles are dropped at the source, so both
 * streams see only real values. tryAskNotificationPermissions emits at most once per instance, and
 * only on Android 13 or later.
 */
package io.moj.mobile.android.fleet.feature.driver.home

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.filterNotNull
import app.vehicle.repository.VehicleRepository

class HomeVM constructor(
  coroutineContextProviderInterface: CoroutineContextProvider,
  val driverProfileInteractor: VehicleRepository
) : BaseViewModel(coroutineContextProviderInterface) {

  val driverNameLive: LiveData<Pair<String, String>>

  val currentFleetIdToDriverIdLive: LiveData<Pair<String?, String?>>

  init {
    // Both live values share one profile source.
    val profileLive = driverProfileInteractor.observeProfile(false).filterNotNull()
    driverNameLive = profileLive.asFlow()
      .map { it.getNameOrHash() to (it.vin ?: preferences.getString(R.string.driver_account_name_no_vin)) }
      .asLiveData(context = coroutineContextProviderInterface.io, timeoutInMs = 0)
    currentFleetIdToDriverIdLive = profileLive
      .map { it.fleetId to it.driverId }
  }

  var notificationPermissionRequested = false
  /**
   * It has no replay, so only collectors active when emit runs receive the request.
   */
  val permissionRequestFlow = MutableSharedFlow<Unit>()
  fun tryAskNotificationPermissions() {
    viewModelScope.launch {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        if (!notificationPermissionRequested) {
          notificationPermissionRequested = true
          permissionRequestFlow.emit(Unit)
        }
    }
  }
}
