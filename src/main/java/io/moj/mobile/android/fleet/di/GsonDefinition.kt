package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.json.adapter.LocalDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.threeten.bp.LocalDateTime
import org.koin.core.scope.Scope

/**
 * The one JSON mapper of the app: the client's converter, the account store and the Room
 * converters all read and write with it.
 */
internal object GsonDefinition : (Scope, ParameterHolder) -> Gson {
    override fun invoke(scope: Scope, params: ParameterHolder): Gson =
        GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter()).create()
}
