/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value straight to it, and
 * implements FunctionAdapter so that equality and hashCode follow the wrapped function instead of
 * the wrapper instance.
 */
package app.navigation.directions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function; for example, two FunctionObservers built around the same lambda instance are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        var result = false
        val adapter = other as? FunctionAdapter

        if (isObserver && adapter != null) {
            result = (function == adapter.getFunctionDelegate())
        }
        return result
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
