package io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding

import app.resources.ResourceTextSource
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Holds a lazily resolved ResourceTextSource; lookup is deferred until first access, so a missing
 * Koin definition fails only when koinLazy.value is read, not at construction. A null parameters
 * definition is forwarded unchanged.
 */
class SelectedIssueDescriptionKoin(parameters : ParametersDefinition?) : KoinComponent {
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
