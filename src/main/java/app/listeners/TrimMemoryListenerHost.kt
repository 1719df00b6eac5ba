package app.listeners

import U1.a_2

/**
 * Lets callers register and unregister listeners for trim-memory level callbacks.
 */
interface TrimMemoryListenerHost {

    fun addOnTrimMemoryListener(onTrimMemoryListener: a_2<Int>)

    fun removeOnTrimMemoryListener(onTrimMemoryListener: a_2<Int>)

}
