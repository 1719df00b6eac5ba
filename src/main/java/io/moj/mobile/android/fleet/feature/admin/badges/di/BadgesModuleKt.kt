/*
 * Registers the badges feature with Koin, so the view model receives an interactor built on one
 * repository shared by the whole module.
 */
package io.moj.mobile.android.fleet.feature.admin.badges.di

import badgeapi.BadgeRefresher
import yb.ViewStateSource
import badges.BadgesInteractor
import io.moj.mobile.android.fleet.feature.admin.badges.data.DefaultBadgesRepository
import io.moj.mobile.android.fleet.feature.admin.badges.domain.DefaultBadgesInteractor
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

public val badgesModule: Module = module {
    single<ViewStateSource> { DefaultBadgesRepository(get()) }

    // Each request builds a new interactor, reachable under either interface, but every instance
    // wraps the same single repository.
    factory<BadgesInteractor> { DefaultBadgesInteractor(get()) } binds
        arrayOf(BadgesInteractor::class, BadgeRefresher::class)

    viewModel<BadgesVM> { BadgesVM(get(), get()) }
}
