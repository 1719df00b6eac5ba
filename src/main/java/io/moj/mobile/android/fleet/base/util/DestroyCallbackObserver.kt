/*
 * Clears an AutoClearedValue when its observed lifecycle is destroyed, first passing the old value
 * to an optional callback.
 */
package io.moj.mobile.android.fleet.base.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyCallbackObserver<T : Any>(
    private val callback: ((T?) -> Unit)?,
    private val clearedValue: AutoClearedValue<T>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // The callback runs before clearing, so it still sees the value, or null if none was set.
        callback?.let { it.invoke(clearedValue.value) }
        clearedValue.value = null
    }
}
