/*
 * Maps a LiveData into a MediatorLiveData holding action's result for each source update.
 */
package io.moj.mobile.android.fleet.base.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T, R> LiveData<T>.map(action: (T) -> R): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = action(it)
    }
    return result
}
