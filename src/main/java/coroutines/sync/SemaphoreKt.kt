package coroutines.sync

import coroutines.internal.Symbol
import coroutines.system.systemProp

/**
 * Spin limit read from a system property, 100 by default.
 */
internal val maxSpinCycles: Int = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

/**
 * Markers for the states a semaphore slot can hold.
 */
internal val PERMIT = Symbol("PERMIT")

internal val TAKEN = Symbol("TAKEN")

internal val BROKEN = Symbol("BROKEN")

internal val CANCELLED = Symbol("CANCELLED")

/** The number of slots in each [SemaphoreSegment], read from a system property. The default value is 16. */
@JvmField
internal val segmentSize: Int = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
