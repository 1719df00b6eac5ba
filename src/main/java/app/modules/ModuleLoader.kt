/*
 * Switches the global Koin context between two fixed sets of dependency modules, one for the admin
 * role and one for the driver role. Each loader unloads both sets, loads its own set and records
 * it in loadedModules. A call for the set already recorded does nothing. Both loaders are
 * synchronized on the object, so one switch cannot interleave with another.
 */
package app.modules

import io.moj.mobile.android.fleet.feature.shared.session.di.driverSessionModule
import io.moj.mobile.android.fleet.feature.shared.session.di.adminSessionModule
import io.moj.mobile.android.fleet.feature.admin.home.di.adminHomeModule
import ee.ModuleExtras
import io.moj.mobile.android.fleet.feature.admin.home.di.driverHomeModule
import io.moj.mobile.android.fleet.feature.shared.driver.details.di.driverDriverDetailsSharedModule
import io.moj.mobile.android.fleet.feature.shared.driver.details.di.adminDriverDetailsSharedModule
import io.moj.mobile.android.fleet.feature.elmetra.ui.di.role.adminCalraVioModule
import io.moj.mobile.android.fleet.feature.elmetra.ui.di.role.driverCalraVioModule
import io.moj.mobile.android.fleet.feature.maintenance.maintenanceModule
import io.moj.mobile.android.fleet.feature.onboardingDevice.onboardingDeviceModule
import io.moj.mobile.android.fleet.library.calverelApi.calverelApiModule
import io.moj.mobile.android.fleet.feature.calverel.calverelModule
import io.moj.mobile.android.fleet.library.downloadManager.downloadManagerModule
import io.moj.mobile.android.fleet.feature.admin.badges.di.badgesModule
import io.moj.mobile.android.fleet.feature.cyveNor.di.cyveNorModule
import io.moj.mobile.android.fleet.feature.driver.profile.di.driverProfileSubModule
import io.moj.mobile.android.fleet.feature.driver.services.calravio.di.driverCalraVioSubModule
import io.moj.mobile.android.fleet.feature.admin.services.calravio.di.adminCalraVioSubModule
import io.moj.mobile.android.fleet.feature.admin.driver.profile.di.adminProfileSubModule
import io.moj.mobile.android.fleet.feature.shared.services.list.di.adminServicesModule
import io.moj.mobile.android.fleet.feature.shared.services.list.di.driverServicesModule
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module as KoinModule

object ModuleLoader {
  /**
   * Built once, when the object is first used. ModuleExtras.modules is copied in last at that
   * moment, so entries added to it later are not included.
   */
  private val adminModules: ArrayList<KoinModule> = ArrayList<KoinModule>().apply {
    // feature
    add(adminHomeModule)
    add(adminProfileSubModule)
    add(adminCalraVioSubModule)

    // shared
    add(adminSessionModule)
    add(adminDriverDetailsSharedModule)
    add(adminServicesModule)

    // ui/calraVio
    add(adminCalraVioModule)

    add(cyveNorModule)

    add(maintenanceModule)

    //機器接続
    add(onboardingDeviceModule)

    add(calverelApiModule)
    add(calverelModule)

    add(downloadManagerModule)

    add(badgesModule)
    addAll(ModuleExtras.modules)
  }
  /**
   * This set holds no ModuleExtras entries, so those modules are unloaded whenever the driver set
   * is loaded.
   */
  private val driverModules: ArrayList<KoinModule> = ArrayList<KoinModule>().apply {
    // feature
    add(driverHomeModule)
    add(driverProfileSubModule)
    add(driverCalraVioSubModule)

    // shared
    add(driverSessionModule)
    add(driverDriverDetailsSharedModule)
    add(driverServicesModule)

    // ui/calraVio
    add(driverCalraVioModule)
  }

  @Synchronized
  fun loadAdminModules() {
    // ArrayList equality compares elements in order, so the check is false only when the recorded
    // list holds exactly the admin modules. A null record, meaning nothing has been loaded yet,
    // always leads to loading.
    if (loadedModules?.modules != adminModules) {
      // Both sets are unloaded before loading so that no driver definition, and nothing from an
      // earlier partial load, stays registered next to the admin ones.
      unloadKoinModules(adminModules)
      unloadKoinModules(driverModules)

      loadKoinModules(adminModules)

      // Recorded only after registration, so a throw from loadKoinModules leaves the next call
      // free to retry.
      loadedModules = LoadedModule(adminModules)
    }
  }

  data class LoadedModule(val modules: List<KoinModule>)

  /**
   * Null until the first successful load. It shows which list is registered, so repeated calls for
   * the same role skip the unload and reload.
   */
  var loadedModules: LoadedModule? = null

  @Synchronized
  fun loadDriverModules() {
    // Same check as in loadAdminModules, made against the driver list.
    if (loadedModules?.modules != driverModules) {
      unloadKoinModules(driverModules)
      unloadKoinModules(adminModules)

      loadKoinModules(driverModules)

      // As with the admin set, this is recorded only after loadKoinModules has returned.
      loadedModules = LoadedModule(driverModules)
    }
  }
}
