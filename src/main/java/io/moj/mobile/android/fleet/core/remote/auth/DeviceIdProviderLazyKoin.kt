/*
 * Waits to fetch a DeviceIdProvider from Koin, under the given qualifier, until
 * lazyDeviceIdProvider is first read; the synchronized lazy then resolves it only once across
 * threads.
 */
package io.moj.mobile.android.fleet.core.remote.auth

import io.moj.java.sdk.auth.DeviceIdProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.Qualifier

class DeviceIdProviderLazyKoin(qualifier: Qualifier?) :
    KoinComponent{
    val lazyDeviceIdProvider: Lazy<DeviceIdProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeviceIdProvider>(qualifier)
    }
}
