/*
 * Koin binding that gives each ImageStorage request a fresh FileImageStorage.
 */
package io.moj.mobile.android.fleet.feature.shared.photo.di

import app.photo.FileImageStorage
import app.photo.ImageStorage
import org.koin.dsl.module

internal val photoLocalModule = module {
	factory<ImageStorage> { FileImageStorage() }
}
