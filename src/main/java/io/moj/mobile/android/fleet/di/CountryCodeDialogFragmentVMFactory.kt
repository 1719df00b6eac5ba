/*
 * Koin definition that creates a CountryCodeDialogFragmentVM, passing the scope's
 * CoroutineContextProvider as its only argument here; the parameter holder is not read.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeDialogFragmentVM
import org.koin.core.scope.Scope
import coroutines.CoroutineContextProvider

internal object CountryCodeDialogFragmentVMFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return CountryCodeDialogFragmentVM(
            coroutineContextProviderInterface = scope.get<CoroutineContextProvider>()
        )
    }
}
