package io.moj.mobile.android.fleet.feature.admin.driver.profile.di

import Gb.AlwaysEnabledFlag
import Hb.BoundsImpl
import Me.EnabledProvider
import Ne.AttachmentUploader
import Pe.FileUploader
import Qe.Bounds
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license.AdminDriverLicenseInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.profile.AdminDriverProfileImageInteractor
import org.koin.dsl.module

/**
 * Koin bindings for the admin driver profile screens; each is a factory, so every injection gets a
 * new instance.
 */
val adminProfileSubModule =
    module {

        // The admin license interactor is what callers of AttachmentUploader receive in this
        // scope.
        factory<AttachmentUploader> {
            AdminDriverLicenseInteractor(
                base64Encoder = get(),
                fleetAlertsDataSource = get(),
                gson = get(),
                mapper = get()
            )
        }

        factory<FileUploader> {
            AdminDriverProfileImageInteractor(
                base64Encoder = get(),
                fleetAlertsRepository = get(),
                gson = get()
            )
        }

        factory<Bounds> { BoundsImpl() }

        // EnabledProvider always resolves to an always-enabled flag here, so nothing injected
        // through it is switched off.
        factory<EnabledProvider> { AlwaysEnabledFlag() }
    }
