package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Hands out the coroutine contexts the app runs its work on, so tests can swap the dispatchers.
 * Main work runs on the main thread; io, background and worker work on the IO pool.
 */
interface CoroutineContextProvider {
    fun main(): CoroutineContext = Dispatchers.Main

    fun io(): CoroutineContext = Dispatchers.IO

    fun background(): CoroutineContext = io()

    fun backgroundContext(): CoroutineContext = background()

    fun workerContext(): CoroutineContext = background()

    fun dispatcher(): CoroutineContext = background()

    fun context(): CoroutineContext = background()

    /** A fresh scope whose children fail independently of each other. */
    fun scope(): CoroutineScope = CoroutineScope(SupervisorJob() + main())

    val main: CoroutineContext get() = main()

    val io: CoroutineContext get() = io()

    val dispatcher: CoroutineContext get() = dispatcher()

    val coroutineContext: CoroutineContext get() = background()
}
