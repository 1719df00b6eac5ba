/*
 * Registers the logger feature with Koin: the interactor and the bootstrapper are built fresh on
 * each request as factories, while the file tree and file content screens get view models through
 * the view-model DSL.
 */
package io.moj.mobile.android.fleet.library.logger.di

import io.moj.mobile.android.fleet.library.logger.domain.DefaultLoggerInteractor
import debug.mode.LoggerFeatureBootstrapper
import debug.notification.LoggerFileTreeUseCase
import io.moj.mobile.android.fleet.library.logger.domain.LoggerInteractor
import io.moj.mobile.android.fleet.library.logger.presentation.fileContent.LoggerFileContentVM
import io.moj.mobile.android.fleet.library.logger.presentation.fileContent.LoggerFileParams
import io.moj.mobile.android.fleet.library.logger.presentation.fileTree.LoggerFileTreeVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val loggerModule: Module = module {
    factory<LoggerInteractor> { DefaultLoggerInteractor(get()) }
    // The file content view model takes its LoggerFileParams at injection time, so callers must
    // pass it as a parameter; the other two arguments are resolved from the graph.
    viewModel { (filePath: LoggerFileParams) ->
        LoggerFileContentVM(
            get(), filePath, get()
        )
    }
    viewModel { LoggerFileTreeVM(get(), get(), get()) }
    factory<LoggerFeatureBootstrapper> { LoggerFileTreeUseCase(androidContext(), get()) }
}
