package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that passes on a value of this one only when [compare] tells it apart from the last
 * value passed on; the first value always passes.
 */
fun <T> LiveData<T>.distinctUntilChanged(compare: (T?, T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    var first = true
    result.addSource(this) { value ->
        if (first || !compare(result.value, value)) {
            first = false
            result.value = value
        }
    }
    return result
}
