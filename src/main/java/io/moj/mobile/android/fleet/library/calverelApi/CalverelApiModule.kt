/*
 * Koin module that supplies ClipDownloadVM as a view model, resolving each of its four constructor
 * arguments by type.
 */
package io.moj.mobile.android.fleet.library.calverelApi

import io.moj.mobile.android.fleet.library.calverelApi.ui.ClipDownloadVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val calverelApiModule = module {
    viewModel {
        ClipDownloadVM(
            get(),
            get(),
            get(),
            get()
        )
    }
}
