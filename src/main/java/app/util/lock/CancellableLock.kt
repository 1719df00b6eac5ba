/*
 * Acquires the lock in repeated 50 ms tryLock attempts and runs the cancellation check after each
 * failed attempt. An InterruptedException raised while waiting goes to the handler instead of
 * propagating out of lock().
 */
package app.util.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(lock: Lock, private val checkCancelled: Runnable, private val interruptedExceptionHandler: (InterruptedException) -> Unit) : ExplicitLock(lock) {

    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit)
            : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            interruptedExceptionHandler(e)
        }
    }

}
