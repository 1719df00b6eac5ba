/*
 * Registers Koin bindings that give the admin driver-profile feature its license-upload and
 * profile-image interactors, a bounds implementation and an enabled provider. Each binding is a
 * factory, so every injection builds a new instance. Constructor arguments come from the enclosing
 * Koin graph by type.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.profile.di

import flag.AlwaysEnabledFlag
import Hb.BoundsImpl
import app.common.flags.EnabledProvider
import app.attachment.upload.AttachmentUploader
import app.upload.FileUploader
import app.geometry.Bounds
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license.AdminDriverLicenseInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.profile.AdminDriverProfileImageInteractor
import org.koin.dsl.module

val adminProfileSubModule =
    module {

        // The license interactor is the only binding here that also needs a transformer from the
        // graph.
        factory<AttachmentUploader> {
            AdminDriverLicenseInteractor(
                imageRepository = get(),
                driverRepository = get(),
                transformer = get(),
                gson = get()
            )
        }

        factory<FileUploader> {
            AdminDriverProfileImageInteractor(
                imageRepository = get(),
                driverRepository = get(),
                gson = get()
            )
        }

        factory<Bounds> { BoundsImpl() }

        // Any consumer in this module that asks for an EnabledProvider receives AlwaysEnabledFlag.
        factory<EnabledProvider> { AlwaysEnabledFlag() }
    }
