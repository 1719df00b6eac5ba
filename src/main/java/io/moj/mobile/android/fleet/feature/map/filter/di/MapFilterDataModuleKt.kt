/*
 * Registers Koin factory bindings that build the map filter data layer: mappers, the filter
 * preferences store, repositories and an interactor. Each factory creates a new instance on every
 * resolution, and each get() inside a lambda is resolved by type from the same graph at that
 * moment. Several implementations are bound to interface types, so consumers must request the
 * interface.
 */
package io.moj.mobile.android.fleet.feature.map.filter.di

import filter.interactor.FilterOptionsInteractor
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterDataListModelMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterDataModelMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterItemModelMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.model.mapper.FilterOptionModelMapper
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.default_.DefaultDefaultFilterRepository
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption.DefaultFilterOptionRepository
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.filterOption.DefaultValueFilterOptionRepository
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.flow.DefaultFilterFlowRepository
import io.moj.mobile.android.fleet.feature.map.filter.domain.interactor.DefaultFilterOptionInteractor
import listing.ListingLocalSource
import listing.ListingRepository
import listing.ListingStream
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.settings.filterDataStore

/**
 * The data store factory needs Koin started with an Android context, or androidContext() throws
 * when that binding is resolved.
 */
val mapFilterDataModule: Module = module {
    factory { FilterDataListModelMapper(get()) }
    factory { FilterDataModelMapper(get(), get()) }
    factory { FilterItemModelMapper() }
    factory { FilterOptionModelMapper() }
    // Filter preferences store delegated from the application context
    factory { androidContext().filterDataStore }
    // Registered under its concrete type, unlike the interface-bound entries below.
    factory { DefaultFilterOptionRepository(get(), get()) }
    // Bound only as ListingLocalSource, so resolving DefaultValueFilterOptionRepository by its own
    // class finds no definition.
    factory<ListingLocalSource> { DefaultValueFilterOptionRepository(get(), get()) }
    factory<FilterOptionsInteractor> { DefaultFilterOptionInteractor(get()) }
    factory<ListingStream> { DefaultFilterFlowRepository(get(), get(), get()) }
    factory<ListingRepository> { DefaultDefaultFilterRepository(get()) }
}
