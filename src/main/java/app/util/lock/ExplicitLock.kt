/*
 * Wraps a java.util.concurrent Lock, which is a new ReentrantLock by default. Subclasses may
 * override lock(), but unlock() is final.
 */
package app.util.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ExplicitLock(val lock: Lock = ReentrantLock()) : kotlin.reflect.jvm.internal.impl.storage.c_2 {

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() = lock.unlock()

}
