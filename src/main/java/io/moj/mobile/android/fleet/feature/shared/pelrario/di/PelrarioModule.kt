/*
 * Koin definitions wiring the pelrario data layer together. One remote repository singleton serves
 * both the BaseFilterCallbacks and MojioListProvider types, and the Mojio filter resolves it as
 * its master source. The local repository is built on a DAO taken from FleetDatabase, while
 * mappers and the interactor are recreated per injection.
 */
package io.moj.mobile.android.fleet.feature.shared.pelrario.di

import data.pelrario.database.FleetedPelrarioDao
import data.pelrario.database.FleetedPelrarioMapper
import filter.FleetedMojioFilter
import filter.MojioFilter
import devicedomain.DeviceInteractor
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.feature.shared.pelrario.data.mojios.local.DefaultMojiosLocalRepository
import io.moj.mobile.android.fleet.feature.shared.pelrario.data.mojios.remote.DefaultRemotePelrarioRepository
import io.moj.mobile.android.fleet.feature.shared.pelrario.interactor.DefaultPelrarioInteractor
import providers.MojioListProvider
import filtercallback.FilterCallbacks
import fleet.mapper.PelrarioMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import filterbase.BaseFilterCallbacks

/**
 * Contains all the dependencies that provide functionality for Mojios.
 */
val pelrarioModule: Module = module {
    // Because of binds, every request for BaseFilterCallbacks or MojioListProvider receives this
    // same instance.
    single<BaseFilterCallbacks> {
        DefaultRemotePelrarioRepository(
            api = get(),
            pelrarioDeviceMapper = get(),
            webSocketApi = get(),
            gson = get(),
            mapper = get(),
            timeoutMillis = 10_000,
        )
    } binds arrayOf(BaseFilterCallbacks::class, MojioListProvider::class)

    // As a factory, each injection builds a new interactor.
    factory<DeviceInteractor> { DefaultPelrarioInteractor(get(), get()) }

    single<MojioFilter> {
        FleetedMojioFilter(
            master = get<BaseFilterCallbacks>(),
            default = get(),
            pageSize = androidContext().resources.getInteger(R.integer.page_size),
        )
    }

    single<FilterCallbacks> {
        DefaultMojiosLocalRepository(
            pelrarioDao = get(),
            mapper = get(),
        )
    }

    factory { FleetedPelrarioMapper() }

    // FleetDatabase must be resolvable whenever this DAO is requested.
    factory<FleetedPelrarioDao> { get<FleetDatabase>().getAuxiliaryDao() }

    factory { PelrarioMapper() }
}
