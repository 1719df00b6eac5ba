package coroutines.sync

/**
 * A mutual exclusion lock for coroutines.
 */
public interface Mutex {
    /**
     * Tries to lock this mutex without suspending.
     *
     * @return `true` if the lock was acquired, `false` otherwise.
     */
    public fun tryLock(owner: Any?): Boolean

    /**
     * Locks this mutex, suspending the caller while the mutex is locked.
     */
    public suspend fun lock(owner: Any?)

    /**
     * Unlocks this mutex.
     */
    public fun unlock(owner: Any?)
}
