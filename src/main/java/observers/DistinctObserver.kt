package observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Passes each value on to [target] unless [isSame] says it equals the last value passed on
 * (the first value always passes).
 */
class DistinctObserver<T>(
    private val target: MutableLiveData<T>,
    private val isSame: (old: T?, new: T) -> Boolean
) : Observer<T> {
    private var last: T? = null
    private var hasLast = false

    override fun onChanged(value: T) {
        if (hasLast && isSame(last, value)) return
        last = value
        hasLast = true
        target.value = value
    }
}
