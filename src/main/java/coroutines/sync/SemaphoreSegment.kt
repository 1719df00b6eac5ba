/*
 * A block in a linked chain of semaphore segments with segmentSize atomic slots; cancelling a
 * waiter stores CANCELLED in its slot, then onSlotCleaned lets the base Segment account for it.
 */
package coroutines.sync

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import coroutines.internal.Segment

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {
    val slots: AtomicReferenceArray<Any> = AtomicReferenceArray<Any>(segmentSize)
    override fun getMaxSlots(): Int = segmentSize

    override fun markCancelled(index: Int, context: CoroutineContext?) {
        slots.set(index, CANCELLED)
        onSlotCleaned()
    }

    override fun toString(): String =
        "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
}
