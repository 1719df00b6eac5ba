/*
 * Koin module that supplies a fresh FirebaseForceUpdateChecker each time a ForceUpdateChecker is
 * requested.
 */
package io.moj.mobile.android.fleet.feature.shared.forceUpdate.di

import fleet.config.remote.FirebaseForceUpdateChecker
import fleet.config.remote.ForceUpdateChecker
import org.koin.dsl.module

val forceUpdateModule = module {
    factory<ForceUpdateChecker> { FirebaseForceUpdateChecker() }
}
