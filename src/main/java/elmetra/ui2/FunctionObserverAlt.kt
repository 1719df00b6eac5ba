/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value on to it.
 */
package elmetra.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAlt(
    val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and the hash come from the wrapped function, so wrappers of one function are
     * interchangeable.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
