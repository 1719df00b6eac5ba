package io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding

import app.resources.ResourceTextSource
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Holds a lazily resolved ResourceTextSource; nothing is looked up until koinLazy.value is first
 * read, and the same instance is reused after that. The parameters definition may be null, and it
 * is passed unchanged to the lookup.
 */
class ScanStatusTitleKoin(parameters : ParametersDefinition?) : KoinComponent {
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
