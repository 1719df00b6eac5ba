/*
 * Forwards observed values into another MutableLiveData, always passing the first and later only
 * values the comparator says differ.
 */
package app.lifecycle3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ComparingValueObserver<T>(private val liveData: MutableLiveData<T>, private val comparator: (T?, T?) -> Boolean) : Observer<T> {
    private var value: T? = null
    private var initialized = false

    override fun onChanged(value: T) {
        if (!initialized) {
            initialized = true
            this.value = value
            liveData.postValue(value)
        } else {
            // A true result means equal; the stored value is the last forwarded one.
            if (!comparator(this.value, value)) {
                this.value = value
                liveData.postValue(value)
            }
        }
    }
}
