package io.moj.mobile.android.fleet.di

import parameters.ParameterHolder
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import org.koin.core.scope.Scope

/**
 * Resolves the database from the scope, so the DAO shares its single database instance.
 */
internal object FleetedVehicleDaoDefinition : (Scope, ParameterHolder) -> FleetedVehicleDao {
    override fun invoke(scope: Scope, params: ParameterHolder): FleetedVehicleDao =
        scope.get<FleetDatabase>().fleetedVehicleDao()
}
