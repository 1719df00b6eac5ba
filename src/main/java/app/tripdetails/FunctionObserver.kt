/*
 * Adapts a Kotlin lambda into an Observer that passes each new value to it. Equality and hash code
 * follow the wrapped function, so two adapters around the same lambda compare equal and hash
 * alike.
 */
package app.tripdetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any observer adapter that wraps the same function.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && this.function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
