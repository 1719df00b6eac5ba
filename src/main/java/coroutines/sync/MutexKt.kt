/*
 * Declares marker symbols for mutex ownership states and a factory returning an unlocked
 * MutexImpl.
 */
package coroutines.sync

import coroutines.internal.Symbol
import kotlinx.coroutines.sync.MutexImpl

internal val NO_OWNER = Symbol("NO_OWNER")

private val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")

/**
 * Creates a new unlocked mutex.
 */
fun createMutex(): MutexImpl = MutexImpl(false)
