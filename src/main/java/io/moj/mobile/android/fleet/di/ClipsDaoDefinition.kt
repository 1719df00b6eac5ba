package io.moj.mobile.android.fleet.di

import parameters.ParameterHolder
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import org.koin.core.scope.Scope

/**
 * Resolves the database from the scope, so this DAO shares that instance.
 */
internal object ClipsDaoDefinition : (Scope, ParameterHolder) -> ClipsDao {
    override fun invoke(scope: Scope, params: ParameterHolder): ClipsDao =
        scope.get<FleetDatabase>().clipsDao()
}
