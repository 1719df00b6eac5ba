/*
 * Builds the Room database named "fleet-driver-database" from the Android context in the Koin
 * scope; the DAO definitions resolve it.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import androidx.room.Room
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object FleetDatabaseDefinition : (Scope, ParameterHolder) -> FleetDatabase {
    /**
     * With destructive fallback, a schema version change that has no migration makes Room drop the
     * tables and recreate them, losing stored rows.
     */
    override fun invoke(scope: Scope, params: ParameterHolder): FleetDatabase =
        Room
            .databaseBuilder(CoroutineUtils.androidContext(scope), FleetDatabase::class.java, "fleet-driver-database")
            .fallbackToDestructiveMigration()
            .build()
}
