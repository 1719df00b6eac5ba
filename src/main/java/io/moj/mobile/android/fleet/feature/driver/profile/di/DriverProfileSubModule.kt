/*
 * Declares a Koin module that binds four interfaces to concrete implementations, each as a
 * factory, so every injection creates a fresh instance. The interactors' constructor arguments are
 * resolved with get(), so the modules that provide those types must be loaded together with this
 * one.
 */
package io.moj.mobile.android.fleet.feature.driver.profile.di

import app.attachment.upload.AttachmentUploader
import app.common.flags.EnabledProvider
import app.featureflags.DisabledFeatureFlag
import app.geometry.Bounds
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license.DriverDriverLicenseInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.profile.DriverDefaultProfileImageInteractor
import org.koin.dsl.module
import provider.DefaultProvider
import app.upload.FileUploader

@JvmField
val driverProfileSubModule = module {

    factory<AttachmentUploader> {
        DriverDriverLicenseInteractor(
            imageRepository = get(),
            profileRepository = get(),
            gson = get(),
            transformer = get()
        )
    }
    factory<FileUploader> {
        DriverDefaultProfileImageInteractor(
            imageRepository = get(),
            profileRepository = get(),
            gson = get()
        )
    }
    factory<Bounds> { DefaultProvider() }
    factory<EnabledProvider> { DisabledFeatureFlag() }
}
