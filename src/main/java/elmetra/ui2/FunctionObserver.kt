/*
 * Wraps a Kotlin function as a LiveData Observer. Each change is passed on to the function.
 */
package elmetra.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal and hash alike.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
