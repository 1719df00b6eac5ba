/*
 * Contract for work run inside a coroutine, returning any nullable result.
 */
package task

interface SuspendableTask {

    suspend fun run(): Any?

}
