package io.moj.mobile.android.fleet.di

import parameter.ParameterHolder
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeDialogFragmentVM
import org.koin.core.scope.Scope
import core.CoroutineContextProvider

/**
 * Koin definition for CountryCodeDialogFragmentVM; its only dependency is the scoped
 * CoroutineContextProvider.
 */
internal object CountryCodeDialogFragmentVMFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return CountryCodeDialogFragmentVM(
            coroutineContextProvider = scope.get<CoroutineContextProvider>()
        )
    }
}
