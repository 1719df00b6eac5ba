/*
 * Forwards observed values into another MutableLiveData, skipping any value equal to the last
 * forwarded one; the first value, even null, always passes.
 */
package app.lifecycle3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DistinctValueObserver<T>(private val liveData: MutableLiveData<T?>) : Observer<T?> {
    private var value: T? = null
    private var initialized = false

    override fun onChanged(value: T?) {
        if (!initialized) {
            initialized = true
            this.value = value
            liveData.postValue(value)
        } else {
            // Null after a non-null value counts as a change.
            if ((value == null && this.value != null) || value != this.value) {
                this.value = value
                liveData.postValue(value)
            }
        }
    }
}
