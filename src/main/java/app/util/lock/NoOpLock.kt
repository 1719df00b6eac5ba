/*
 * Shared lock object whose lock and unlock calls do nothing at all.
 */
package app.util.lock

object NoOpLock : kotlin.reflect.jvm.internal.impl.storage.c_2 {
    override fun lock() {}

    override fun unlock() {}
}
