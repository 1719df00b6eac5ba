/*
 * Registers the calverel feature's view models, interactors, repositories and player and live-view
 * factories with Koin. Each view model that takes navigation params gets them through Koin's
 * parameter destructuring, so callers must pass those params when they request the view model.
 * Interfaces are bound to implementations as factories, which build a new instance on each
 * resolution. Clip transfers are the exception and use one shared instance.
 */
package io.moj.mobile.android.fleet.feature.calverel

import calverel.clips.ClipsRemoteDataSource
import calverel.clips.ClipsRepository
import calverel.clips.CalverelChannelApi
import calverel.clips.CalverelChannelRepository
import calverel.clips.CalverelStatusApi
import app.zenlanix.ClipSharingViewModel
import app.config.FetchConfigKeys
import api.DashcamDownloadServiceApi
import dashcamcontracts.CalverelDownloadServiceContract
import dashcamcontracts.LiveViewFactory
import io.moj.mobile.android.fleet.feature.calverel.data.DefaultClipsRepository
import io.moj.mobile.android.fleet.feature.calverel.domain.CalverelDefaultPelrarioInteractor
import io.moj.mobile.android.fleet.feature.calverel.domain.DefaultClipsInteractor
import io.moj.mobile.android.fleet.feature.calverel.domain.DefaultCalverelInteractor
import io.moj.mobile.android.fleet.feature.calverel.service.CalverelDownloadService
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome.ClipsHomeFragmentVM
import io.moj.mobile.android.fleet.feature.calverel.ui.details.ClipDetailsFragmentVM
import io.moj.mobile.android.fleet.feature.calverel.ui.liveView.LiveViewFragmentVM
import io.moj.mobile.android.fleet.feature.calverel.ui.liveView.LiveViewParams
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ClipDetailsParams
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams
import app.calverel.LiveViewFragmentFactory
import app.calverel.mapper.CalverelCommandRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import melvatia.PlayerControllerFactoryImpl
import videoplayer.VideoPlayerControllerFactory

/**
 * Koin module that wires the calverel feature; each get() is resolved by type from this or another
 * loaded module when the definition is first requested.
 */
val calverelModule =
    module {
        viewModel {
            ClipsHomeFragmentVM(androidContext(), get(), get(), get(), get())
        }
        // Callers must pass LiveViewParams through parametersOf when they request this view model,
        // or Koin cannot resolve it. The params sit eighth in the constructor, between
        // type-resolved arguments.
        viewModel { (params: LiveViewParams) ->
            LiveViewFragmentVM(get(), get(), get(), get(), get(), get(), get(), params, get())
        }
        // The last argument is looked up by the FetchConfigKeys.defaultRetryDelayKey qualifier
        // rather than by type alone. A definition under that qualifier must therefore exist in
        // some loaded module.
        viewModel { (params: ClipDetailsParams) ->
            ClipDetailsFragmentVM(get(), get(), params, get(), get(), get(FetchConfigKeys.defaultRetryDelayKey))
        }

        // The companion object itself is returned, so every resolution of this factory yields the
        // same object.
        factory<DashcamDownloadServiceApi> {
            CalverelDownloadService.Companion
        }

        factory<CalverelChannelApi> {
            DefaultCalverelInteractor(get(), get())
        }

        factory<CalverelChannelRepository> {
            CalverelCommandRepository(get())
        }

        factory<CalverelStatusApi> {
            CalverelDefaultPelrarioInteractor(get(), get())
        }

        factory<ClipsRemoteDataSource> {
            DefaultClipsInteractor(get(), get())
        }

        // As a factory, each consumer gets its own DefaultClipsRepository. Its four dependencies
        // are resolved again on each creation unless they are declared as singles elsewhere.
        factory<ClipsRepository> {
            DefaultClipsRepository(get(), get(), get(), get())
        }

        // The only single in this module, so every consumer of ClipTransferManager or
        // CalverelDownloadServiceContract shares one instance and its transfer state; a factory
        // here would split that state.
        single<ClipTransferManager> { ClipTransferManager(get(), get()) }
            .binds(arrayOf(ClipTransferManager::class, CalverelDownloadServiceContract::class))

        factory<LiveViewFactory> {
            LiveViewFragmentFactory()
        }

        // Callers must pass ZenlaNixParams when they request this view model. The params go third,
        // between the context and two type-resolved dependencies.
        viewModel { (params: ZenlaNixParams) ->
            ClipSharingViewModel(
                androidContext(),
                get(),
                params,
                get(),
            )
        }

        // Each injection gets a new PlayerControllerFactoryImpl, so player controller factories
        // are not shared.
        factory<VideoPlayerControllerFactory> {
            PlayerControllerFactoryImpl()
        }

        // Each injection builds a new interactor whose three dependencies are resolved by type.
        factory<CalverelService> {
            DefaultCalverelApiInteractor(get(), get(), get())
        }
    }
