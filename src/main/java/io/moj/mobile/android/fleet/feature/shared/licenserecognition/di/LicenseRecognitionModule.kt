/*
 * Koin module for license recognition: one shared text recognizer, plus settings, a parser and an
 * interactor built anew per request, each bound to its interface.
 */
package io.moj.mobile.android.fleet.feature.shared.licenserecognition.di

import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.data.FirebaseMlKitDataSource
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain.DefaultLicenseRecognitionInteractor
import license.LicenseConfiguration
import license.LicenseParser
import license.LicenseRecognitionInteractor
import license.LicenseRecognitionSettings
import license.LicenseRecognitionViewModel
import org.koin.dsl.module
import app.vision.TextRecognizer

val licenseRecognitionModule = module {

    // Declared as single, so every injection shares one FirebaseMlKitDataSource.
    single<TextRecognizer> { FirebaseMlKitDataSource() }

    factory<LicenseConfiguration> { LicenseRecognitionSettings() }

    factory<LicenseParser> {
        LicenseRecognitionViewModel(
            get(),
            get(dateFormatQualifier)
        )
    }

    factory<LicenseRecognitionInteractor> { DefaultLicenseRecognitionInteractor(get(), get(), get()) }
}
