/*
 * Supplies the ClipsDAO by resolving the FleetDatabase from the Koin scope and asking it for its
 * clips DAO.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO
import org.koin.core.scope.Scope

internal object ClipsDaoDefinition : (Scope, ParameterHolder) -> ClipsDAO {
    /**
     * Resolution fails unless a FleetDatabase is available in this scope.
     */
    override fun invoke(scope: Scope, params: ParameterHolder): ClipsDAO =
        scope.get<FleetDatabase>().clipsDao()
}
