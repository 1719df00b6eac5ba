// Stand-in for koin-android 3.2's getViewModelFactory, which koin-androidx-navigation 3.2.0 (the newest
// on Maven Central) inlines into koinNavGraphViewModel and koin-android 3.5.6 no longer has: it builds
// koin-android 3.5.6's KoinViewModelFactory for the nav graph's back-stack entry.
@file:JvmName("GetViewModelFactoryKt")

package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun getViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<out ViewModel>,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
    state: (() -> Bundle)?,
    scope: Scope,
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
