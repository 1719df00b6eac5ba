package coroutines.sync

/**
 * A counting semaphore for coroutines.
 */
public interface Semaphore {
    /**
     * Acquires one permit from this semaphore, suspending until one is available.
     */
    public suspend fun acquire()

    /**
     * Adds one permit to this semaphore.
     */
    public fun release()
}
