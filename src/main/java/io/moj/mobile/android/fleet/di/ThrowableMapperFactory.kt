package io.moj.mobile.android.fleet.di

import parameter.ParameterHolder
import W8.i_2
import data.mapping.ThrowableMapper
import org.koin.core.scope.Scope

internal object ThrowableMapperFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        // The mapper receives whatever i_2 instance the scope resolves.
        return ThrowableMapper(scope.get<i_2>())
    }
}
