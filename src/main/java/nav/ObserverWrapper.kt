/*
 * Adapts a plain function to a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function compare equal.
 */
package nav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) {
      return false
    }
    return function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
