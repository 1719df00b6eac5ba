/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it. Equality
 * and hash code follow the wrapped function.
 */
package admin.dashboard.ui

import androidx.lifecycle.Observer
import kotlin.Function
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper2(private val function: OneArgFunction) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer exposing a function delegate matches when that delegate equals this
            // wrapper's function, so two wrappers around one function compare equal.
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
