/*
 * Supplies the CurrentUserDAO by resolving the FleetDatabase from the Koin scope and taking its
 * current-user DAO.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.data.database.CurrentUserDAO
import org.koin.core.scope.Scope

internal object CurrentUserDaoDefinition : (Scope, ParameterHolder) -> CurrentUserDAO {
    /**
     * Resolution fails unless a FleetDatabase is available in this scope.
     */
    override fun invoke(scope: Scope, params: ParameterHolder): CurrentUserDAO =
        scope.get<FleetDatabase>().currentUserDao()
}
