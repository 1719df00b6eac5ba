package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that passes on only the non-null values of this one.
 */
fun <T : Any> LiveData<out T?>.filterNotNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value: T? -> if (value != null) result.value = value }
    return result
}
