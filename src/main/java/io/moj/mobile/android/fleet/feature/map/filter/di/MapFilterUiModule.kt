/*
 * Registers the Koin bindings for the map filter dialog. The view model is kept per Android owner,
 * while the repository and the four mappers are factories, built anew on each injection. Each
 * get() is resolved by parameter type when the object is built.
 */
package io.moj.mobile.android.fleet.feature.map.filter.di

import filter.mapper.FilterEntityMapper
import filter.mapper.FilterItemListMapper
import filter.mapper.FilterItemMapper
import filter.mapper.OptionMapper
import app.filter.FiltersRepository
import io.moj.mobile.android.fleet.feature.map.filter.data.repository.DefaultMapFiltersRepository
import io.moj.mobile.android.fleet.feature.map.filter.view.dialog.DashboardFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mapFilterUiModule = module {
    viewModel { DashboardFilterViewModel(get(), get(), get(), get()) }
    // Bound to the FiltersRepository interface, so asking for that type yields a
    // DefaultMapFiltersRepository.
    factory<FiltersRepository> {
        DefaultMapFiltersRepository(
            get(),
            get(),
            get(),
        )
    }
    factory { FilterItemListMapper(get()) }
    factory { FilterItemMapper(get(), get()) }
    factory { FilterEntityMapper() }
    factory { OptionMapper() }
}
