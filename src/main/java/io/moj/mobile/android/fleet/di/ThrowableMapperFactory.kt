package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import com.google.gson.Gson
import data.mapping.ThrowableMapper
import org.koin.core.scope.Scope

internal object ThrowableMapperFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        // The mapper receives whatever Gson instance the scope resolves.
        return ThrowableMapper(scope.get<Gson>())
    }
}
