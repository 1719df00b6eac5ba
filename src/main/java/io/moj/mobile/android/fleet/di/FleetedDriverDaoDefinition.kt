/*
 * Supplies the FleetedDriverDAO by resolving the FleetDatabase from the Koin scope and taking its
 * fleeted-driver DAO from it.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.data.database.FleetedDriverDAO
import org.koin.core.scope.Scope

internal object FleetedDriverDaoDefinition : (Scope, ParameterHolder) -> FleetedDriverDAO {
    /**
     * Resolution fails unless a FleetDatabase is available in this scope.
     */
    override fun invoke(scope: Scope, params: ParameterHolder): FleetedDriverDAO =
        scope.get<FleetDatabase>().fleetedDriverDao()
}
