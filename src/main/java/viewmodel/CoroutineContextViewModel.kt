/*
 * Adds no members; it only forwards the given CoroutineContextProvider to BaseViewModel's
 * constructor.
 */
package viewmodel

import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import coroutines.CoroutineContextProvider

class CoroutineContextViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
) : BaseViewModel(coroutineContextProviderInterface)
