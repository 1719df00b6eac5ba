/*
 * Exposes SharedPreferences keys as flows by keeping one shared state flow per key, created on
 * first collection and dropped when its collector count returns to zero. The listener in observer
 * rereads a changed key with its stored type and pushes the value into that key's state flow. Both
 * paths share the flowsByKey map.
 */
package io.moj.mobile.android.fleet.base.data.preference

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import app.util3.simpleClassName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.AppLogger
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

internal class PreferenceFlowDispatcher {

    /**
     * Should be set before a key is first collected; if it is null, the new state flow starts at
     * null, which filterNotNull hides until the listener pushes a value.
     */
    var preferences: SharedPreferences? = null

    /**
     * Per key: the type used to reread it, the number of active collectors, and the shared state
     * flow.
     */
    private val flowsByKey: MutableMap<String, Triple<FlowType, AtomicInteger, MutableStateFlow<Any?>>> = HashMap()

    /**
     * Only changes delivered to this listener reach the state flows.
     */
    val observer: SharedPreferences.OnSharedPreferenceChangeListener = PreferenceObserver(this)

    /**
     * Shares one state flow per key (read as an Int) and removes it once its last collector completes.
     */
    fun getNullableFlow(key: String): Flow<Any?> = flow {
        val triple = flowsByKey[key]

        // A second collector of the same key reuses this state flow, so both see the same values.
        val stateFlow = if (triple != null) {
            triple.third
        } else {
            val value = preferences?.readValue(FlowType.Int, key)
            val stateFlow = MutableStateFlow(value)
            flowsByKey[key] = Triple(FlowType.Int, AtomicInteger(0), stateFlow)
            stateFlow
        }

        emit(stateFlow)
    }.onEach {
        val count = flowsByKey[key]?.second?.incrementAndGet()
        AppLogger.DEFAULT.log(this@PreferenceFlowDispatcher.simpleClassName, "increment listeners count, $key, $count")
    }.onCompletion {
        val count = flowsByKey[key]?.second?.decrementAndGet()
        AppLogger.DEFAULT.log(this@PreferenceFlowDispatcher.simpleClassName, "decrement listeners count, $key, $count")

        if (count == 0) {
            flowsByKey.remove(key)
        }
    }.flatMapConcat {
        it
    }.map {
        it
    }
    .filterNotNull()

    private class PreferenceObserver(private val dispatcher: PreferenceFlowDispatcher) : SharedPreferences.OnSharedPreferenceChangeListener {

        @WorkerThread
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            AppLogger.DEFAULT.log(dispatcher.simpleClassName, "preference value change, $key")

            if (sharedPreferences == null) return

            if (key == null) return

            // Keys with no active collector are ignored.
            val triple = dispatcher.flowsByKey[key]
            if (triple != null) {
                val (type, _, stateFlow) = triple
                val value = sharedPreferences.readValue(type, key)
                AppLogger.DEFAULT.log(dispatcher.simpleClassName, "new preference value change, $key, $value")
                stateFlow.update { value }
            }
        }

    }

    private enum class FlowType {
        Boolean,
        String,
        Int,
        Float,
        Long
    }

    companion object {
        /**
         * A missing key yields the default, so an absent Int reads as 0 and still passes
         * filterNotNull.
         */
        private fun SharedPreferences.readValue(type: FlowType, key: String): Any? = when (type) {
            FlowType.Boolean -> getBoolean(key, false)
            FlowType.String -> getString(key, null)
            FlowType.Float -> getFloat(key, 0F)
            FlowType.Int -> getInt(key, 0)
            FlowType.Long -> getLong(key, 0L)
        }
    }

}
