/*
 * Adapts a lambda taking a nullable value into a LiveData Observer whose equality and hash follow
 * the wrapped function.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any FunctionAdapter observer that exposes the same function delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
