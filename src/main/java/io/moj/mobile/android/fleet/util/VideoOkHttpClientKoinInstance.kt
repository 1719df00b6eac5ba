package io.moj.mobile.android.fleet.util

import org.koin.core.qualifier.Qualifier
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Holder that looks up the OkHttpClient registered under the given qualifier on first access.
 */
class VideoOkHttpClientKoinInstance(okHttpClientVideoQualifier: Qualifier) : KoinComponent {
    /**
     * SYNCHRONIZED makes concurrent first reads resolve the client once for this holder.
     */
    val lazyKoinClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this@VideoOkHttpClientKoinInstance
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Throws if no OkHttpClient is bound under this qualifier in the chosen scope.
        scope.get<OkHttpClient>(qualifier = okHttpClientVideoQualifier)
    }
}
