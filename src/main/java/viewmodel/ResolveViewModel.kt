package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

/**
 * Returns the [viewModelClass] instance kept in [owner]'s store, creating it from its Koin
 * definition (with the [parameters] given) the first time.
 */
fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    viewModelClass: Class<T>,
    parameters: (() -> ParametersHolder)?,
): T = org.koin.androidx.viewmodel.resolveViewModel(
    viewModelClass.kotlin,
    owner.viewModelStore,
    extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    scope = GlobalContext.get().scopeRegistry.rootScope,
    parameters = parameters,
)
