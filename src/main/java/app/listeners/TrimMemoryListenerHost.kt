/*
 * Declares add and remove registration for Consumer callbacks that receive an Int value.
 */
package app.listeners

import androidx.core.util.Consumer
interface TrimMemoryListenerHost {

    fun addOnTrimMemoryListener(onTrimMemoryListener: Consumer<Int>)

    fun removeOnTrimMemoryListener(onTrimMemoryListener: Consumer<Int>)

}
