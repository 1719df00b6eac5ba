/*
 * A LiveData that runs the given suspend block in the given scope while it has active observers,
 * passing itself so the block can post values.
 */
package io.moj.mobile.android.fleet.util.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineLiveData<T>(
    private val coroutineScope: CoroutineScope,
    private val block: suspend CoroutineScope.(CoroutineLiveData<T>) -> Unit
): MutableLiveData<T>() {

    private var job: Job? = null

    override fun onActive() {
        super.onActive()

        // Each activation cancels any leftover job and starts the block over from the beginning.
        job?.cancel()
        job = coroutineScope.launch {
            block(this@CoroutineLiveData)
        }
    }

    override fun onInactive() {
        super.onInactive()

        job?.cancel()
        job = null
    }
}
