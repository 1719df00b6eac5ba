package io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding

import app.resources.ResourceTextSource
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Holds a lazily resolved ResourceTextSource; the lookup runs once under a lock on first read, so
 * concurrent readers all see the same instance. A null parameters definition is forwarded
 * unchanged to the lookup.
 */
class ScannerTitleKoin(parameters : ParametersDefinition?) : KoinComponent {
    // Resolved from the component's own scope if it has one, otherwise from the root scope.
    val koinLazy: Lazy<ResourceTextSource> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        (
            (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope).get<ResourceTextSource>(
            qualifier = null,
            parameters = parameters,
            clazz = ResourceTextSource::class,
        )
    }
}
