/*
 * Waits to resolve the PelrarioClient from Koin, using the given qualifier, until lazyClient is
 * first read, then caches it; that first access is synchronized.
 */
package io.moj.mobile.android.fleet.core.remote.auth

import io.moj.java.sdk.PelrarioClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.Qualifier

class PelrarioClientLazyKoin(qualifier: Qualifier?) :
    KoinComponent{
    val lazyClient: Lazy<PelrarioClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PelrarioClient>(qualifier)
    }
}
