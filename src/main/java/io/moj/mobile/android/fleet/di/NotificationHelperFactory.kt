package io.moj.mobile.android.fleet.di

import app.resources.ResourceTextSource
import notifications.NotificationHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

// Koin single definition: builds the notification helper from the scope's resource text source.
internal object NotificationHelperFactory : Function2<Scope, ParameterHolder, NotificationHelper> {
    /**
     * Ignores the parameters; the one dependency comes from the scope, so a missing
     * ResourceTextSource binding fails here at resolution time.
     */
    override fun invoke(scope: Scope, parameters: ParameterHolder): NotificationHelper {
        return NotificationHelper(
            resourceManager = scope.get<ResourceTextSource>(),
        )
    }
}
