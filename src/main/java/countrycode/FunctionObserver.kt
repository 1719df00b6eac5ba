/*
 * Wraps a lambda as a LiveData Observer. Equality and hash follow the wrapped lambda, so two
 * wrappers of the same function compare equal.
 */
package countrycode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  override fun onChanged(p: T) {
    function.invoke(p)
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
        other is FunctionAdapter &&
        function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
