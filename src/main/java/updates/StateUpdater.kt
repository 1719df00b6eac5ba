package updates

/**
 * Keeps a piece of state up to date: [update] runs for as long as the state is followed, [reset]
 * drops what it holds.
 */
interface StateUpdater {
    suspend fun update()

    suspend fun reset()
}
