/*
 * Koin definition that builds an Android Geocoder for the Context resolved through CoroutineUtils,
 * using the default Locale as it is at creation time.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import android.location.Geocoder
import java.util.Locale
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object GeocoderFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return Geocoder(CoroutineUtils.getContext(scope), Locale.getDefault())
    }
}
